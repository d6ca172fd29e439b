/*
 * Tests FormView under Robolectric in two ways. One test feeds forms with one or three inputs and
 * a null, alert or unread badge into the same view, and reads back the title, description and
 * badge visibilities. The other attaches the view to an activity and checks that the icon tint and
 * card colour follow the ChannelStore channel colour only while the view is in the window.
 * ChannelStore is a shared singleton, so every test's colour changes are cleared in tearDown.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormViewTest {
    /**
     * The channel colour set here lives in the ChannelStore singleton, so without this reset it
     * would leak into later tests.
     */
    @After
    fun tearDown() {
        ChannelStore.get().reset()
    }

    /**
     * Publishes a fresh Channel carrying only the colour, which is the change the attached view
     * reacts to.
     */
    private fun setChannelColor(color: String) {
        ChannelStore.get().channelState.set(Channel().apply { this.color = color })
    }

    @Test
    fun showsFirstLabelQuestionTextAndBadge() {
        val view = FormView(RuntimeEnvironment.getApplication())
        // Reuses one view on every call, so each result also shows whether setItem clears the
        // previous badge. The result holds title, description, badge layout, alert and unread
        // visibility, in that order.
        fun shown(inputs: Int, badge: BadgeItem?): List<Any> = with(view.binding) {
            view.setItem(Form(listOf("Name", "Phone", "Email").take(inputs).map { Form.Input(it) }), badge)
            listOf(
                chTextBubbleFormTitle.text.toString(), chTextBubbleFormDescription.text.toString(),
                chLayoutBubbleFormBadge.visibility, chBadgeBubbleFormAlert.visibility, chBadgeBubbleFormUnread.visibility
            )
        }
        // One input gives the singular description, and a null badge hides the badge layout and
        // both badges.
        assertEquals(listOf("Name", "A question for you", View.GONE, View.GONE, View.GONE), shown(1, null))
        assertEquals(listOf("Name", "3 questions for you", View.VISIBLE, View.VISIBLE, View.GONE), shown(3, BadgeItem.Alert(3)))
        assertEquals("3", view.binding.chBadgeBubbleFormAlert.text.toString())
        // drop(2) keeps only the three visibilities: going from Alert to Unread hides the alert
        // badge again.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), shown(3, BadgeItem.Unread).drop(2))
    }

    @Test
    fun followsChannelColorOnlyWhileAttached() {
        setChannelColor("#FFE066")
        // setup() runs the activity through its lifecycle, so setContentView really attaches the
        // view to a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = FormView(activity)
        activity.setContentView(view)
        fun colors() = with(view.binding) {
            listOf(chImageBubbleForm.imageTintList?.defaultColor, chCardBubbleForm.cardBackgroundColor.defaultColor)
        }
        // A light channel colour gets a black icon, a dark one a white icon.
        assertEquals(listOf(Color.BLACK, 0xFFFFE066.toInt()), colors())
        // While the view is attached, a new colour is applied at once, with no other call.
        setChannelColor("#3D3D99")
        assertEquals(listOf(Color.WHITE, 0xFF3D3D99.toInt()), colors())

        (view.parent as ViewGroup).removeView(view)
        // Once the view is detached, this change is ignored and the dark colours from before
        // remain.
        setChannelColor("#FFE066")
        assertEquals(listOf(Color.WHITE, 0xFF3D3D99.toInt()), colors())
    }
}
