package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.view.ContextThemeWrapper
import android.view.View.MeasureSpec
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.extension.children
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoungeIntegrationViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val buttonWidth = context.resources.getDimensionPixelSize(R.dimen.ch_app_messenger_button_width_size)
    private val hSpace = context.resources.getDimensionPixelSize(R.dimen.ch_lounge_integration_button_horizontal_space)
    private val vSpace = context.resources.getDimensionPixelSize(R.dimen.ch_lounge_integration_button_vertical_space)

    /** Seven buttons in a view wide enough for [columns] buttons and half another. */
    private fun layOutSeven(columns: Int): LoungeIntegrationView {
        val width = columns * buttonWidth + (columns - 1) * hSpace + buttonWidth / 2
        return LoungeIntegrationView(context).apply {
            appMessengers = (1..7).map { AppMessenger("App $it", "https://example.com/$it.png") }
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }

    @Test
    fun sevenButtonsWhereFourFitMakeCentredRowsOfFourAndThree() {
        val view = layOutSeven(4)
        val rowHeight = view.getChildAt(0).measuredHeight
        val step = buttonWidth + hSpace
        // The first row is indented by half the spare half button, the second by half of one step more.
        val firstLefts = (0 until 4).map { buttonWidth / 4 + it * step }
        val secondLefts = (0 until 3).map { (view.width - 3 * buttonWidth - 2 * hSpace) / 2 + it * step }

        assertEquals(firstLefts + secondLefts, view.children.map { it.left })
        assertEquals(List(4) { 0 } + List(3) { rowHeight + vSpace }, view.children.map { it.top })
        assertEquals(2 * rowHeight + vSpace, view.measuredHeight)

        // Where five fit, seven are still spread over two rows as four and three, not five and two.
        assertEquals(listOf(4, 3), layOutSeven(5).children.groupBy { it.top }.values.map { it.size })
    }
}
