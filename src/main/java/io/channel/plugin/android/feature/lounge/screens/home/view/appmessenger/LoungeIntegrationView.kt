/*
 * Lays out one app-messenger button per Contact in a centered grid. Assigning appMessengers
 * rebuilds the child buttons. onMeasure then picks a column count from the available width,
 * spreads the children over rows, and stores each child's rectangle in positions. onLayout applies
 * those rectangles by child index, so a measure pass must follow any change of children before
 * layout.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import kotlin.jvm.JvmOverloads
import kotlin.math.max

internal class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
    private val horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
    private val verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)

    /**
     * Each button gets this listener when appMessengers is assigned, so it must be set first.
     * Changing it later does not reach buttons that already exist.
     */
    var itemClickListener: OnIntegrationClickListener? = null
    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            // Old buttons are removed before new ones are added, so a null or empty list leaves
            // the view with no children.
            removeAllViews()
            value?.map {
                IntegrationAppButton(context).apply {
                    item = it
                    listener = itemClickListener
                }
            }?.forEach { addView(it) }
        }

    /**
     * Holds one rectangle per child in child order and is rebuilt on each measure pass that has
     * children.
     */
    private var positions = listOf<Rect>()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Indexes positions by child index, so it relies on the last measure pass having
                // seen the same children.
                val pos = positions[i]
                child.layout(pos.left, pos.top, pos.right, pos.bottom)
            }
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // Every column but the last needs a button width plus a gap, hence one extra gap is added
        // to the width. For example, width 300, buttons 60 and gaps 20 give 320 / 80 = 4 columns.
        // At least one column is kept so the divisions below never divide by zero.
        val numOfColumns = max(1, (width + horizontalSpace) / (buttonWidthSize + horizontalSpace))
        // This is ceiling division, so 7 children in 4 columns need 2 rows.
        val numOfRows = childCount / numOfColumns + (childCount % numOfColumns > 0).ifTrue(1, 0)
        val childSize = (0 until childCount).map {
            val child = getChildAt(it)
            // Width is fixed to the button size while height is left unspecified, so each button
            // reports its natural height.
            child.measure(
                MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            child.measuredHeight
        }
        // Spreads children evenly over the rows, earlier rows taking the remainder, e.g. 7
        // children in 2 rows gives 4 and 3.
        val childrenPerRow = (1..numOfRows).map { childCount / numOfRows + (if (childCount % numOfRows >= it) 1 else 0) }
        // Pairs each child, in order, with its row and column.
        val coordinates = childrenPerRow.flatMapIndexed { row, childrenOfRow ->
            (0 until childrenOfRow).map {
                row to it
            }
        }
        // Tallest child per row, ordered by row, so summing the earlier entries gives a row's top.
        val maxHeightPerRow = coordinates.mapIndexed { index, pair ->
            pair.first to childSize[index]
        }.groupBy { it.first }
            .mapValues {
                it.value.maxOf { child -> child.second }
            }
            .toList()
            .sortedWith { o1, o2 -> o1.first - o2.first }
            .map { it.second }
        positions = coordinates.mapIndexed { index, coordinate ->
            // Each row is centered horizontally within the available width
            val start = (width - buttonWidthSize * childrenPerRow[coordinate.first] - horizontalSpace * (childrenPerRow[coordinate.first] - 1)) / 2 + (buttonWidthSize + horizontalSpace) * coordinate.second + paddingLeft
            // Rows stack below the tallest child of every earlier row, plus one vertical gap per
            // earlier row.
            val top = verticalSpace * coordinate.first + maxHeightPerRow.take(coordinate.first).sum() + paddingTop
            Rect(
                start,
                top,
                start + buttonWidthSize,
                top + childSize[index]
            )
        }

        // Height covers all rows and the gaps between them, while width takes the full size from
        // the spec.
        setMeasuredDimension(
            width + paddingLeft + paddingRight,
            maxHeightPerRow.sum() + verticalSpace * (numOfRows - 1) + paddingTop + paddingBottom
        )
    }
}
