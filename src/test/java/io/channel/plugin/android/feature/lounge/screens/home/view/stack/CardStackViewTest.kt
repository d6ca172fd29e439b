/*
 * Tests CardStackView with its sizes given in px so that positions are exact. Collapsed, the cards
 * after the first sit inset and lowered behind it; expanded, they lie in a column. Both changes
 * can animate over the configured duration.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.view.base.ChCardView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CardStackViewTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    /**
     * Elevation 4, collapsed inset 8 per card, collapsed step down 10, gap 5 when expanded,
     * animation 200ms.
     */
    private val stack = CardStackView(
        context,
        Robolectric.buildAttributeSet()
            .addAttribute(R.attr.ch_csv_cardElevation, "4px")
            .addAttribute(R.attr.ch_csv_collapsedHorizontalMargin, "8px")
            .addAttribute(R.attr.ch_csv_collapsedTopMargin, "10px")
            .addAttribute(R.attr.ch_csv_expandedMargin, "5px")
            .addAttribute(R.attr.ch_csv_animationDuration, "200")
            .build()
    )

    /**
     * Plain Views measure to their minimumHeight when the height is unspecified.
     */
    private fun setCards(vararg heights: Int) = stack.setViews(heights.map { View(context).apply { minimumHeight = it } })

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Lays the stack out 300px wide; gives each card's left, top, width and height. */
    private fun bounds(): List<List<Int>> {
        // Exact width 300 and unspecified height, so the stack's height is whatever it asks for.
        stack.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        stack.layout(0, 0, stack.measuredWidth, stack.measuredHeight)
        return (0 until stack.childCount).map { stack.getChildAt(it).run { listOf(left, top, width, height) } }
    }

    /**
     * Each card sits in a container whose first child is a ChCardView; the elevation of the first
     * card is read.
     */
    private fun elevation() = ((stack.getChildAt(0) as ViewGroup).getChildAt(0) as ChCardView).cardElevation

    @Test
    fun cardsPeekOutBelowTheFirstWhenCollapsedAndLieInARowWhenExpanded() {
        // Collapsed, card i is inset 8i on each side (left 8i, width 300-16i), and its bottom lies
        // 10i below the first card's bottom. So the 60px third card gets top 100+20-60 = 60, and
        // the stack is 120 tall.
        setCards(100, 100, 60)
        // The shorter third card keeps its height; its bottom peeks out 20px below the first.
        assertEquals(listOf(listOf(0, 0, 300, 100), listOf(8, 10, 284, 100), listOf(16, 60, 268, 60)), bounds())
        assertEquals(120 to 4f, stack.measuredHeight to elevation())

        stack.expand(false)
        // Expanded, the cards are full width and each top is the previous bottom plus 5: 0, 105,
        // 210. The stack is 210+60 = 270 tall, with no elevation.
        assertEquals(listOf(listOf(0, 0, 300, 100), listOf(0, 105, 300, 100), listOf(0, 210, 300, 60)), bounds())
        assertEquals(270 to 0f, stack.measuredHeight to elevation())

        stack.collapse(false)
        // A single card fills the width and has no elevation even though the stack is collapsed.
        setCards(100)
        assertEquals(listOf(listOf(0, 0, 300, 100)) to 0f, bounds() to elevation())
    }

    @Test
    fun expandAndCollapseAnimateOverTheDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The stack sits in an activity so that animation frames and layout passes run on the main
        // looper.
        activity.setContentView(FrameLayout(activity).apply { addView(stack, 300, WRAP_CONTENT) })
        setCards(100, 100)
        // Lets the first layout settle before any layouts are recorded.
        idle(100)
        val tops = mutableListOf<Pair<Long, Int>>() // (time, top) of the second card at each layout
        stack.getChildAt(1).addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> tops.add(SystemClock.uptimeMillis() to v.top) }

        // Each pair is an action and the second card's final top: 105 expanded, 10 collapsed.
        for ((animate, end) in listOf({ stack.expand(true) } to 105, { stack.collapse(true) } to 10)) {
            val start = SystemClock.uptimeMillis()
            tops.clear()
            animate()
            idle(1000)
            // Frames start a little late and come every 15ms: a 200ms run ends 200-250ms after the call.
            assertTrue(tops.any { it.second in 11..104 } && tops.last().second == end)
            // Timed from the call, the end position must not appear before the full 200ms duration
            // has passed.
            assertTrue(tops.first { it.second == end }.first - start in 200..250)
        }
    }
}
