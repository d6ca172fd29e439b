package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.view.View

/**
 * Measures the view as a match-parent child of the given width: exactly the height when given,
 * else as tall as it wants. Returns the measured height.
 */
internal fun View.measureInMatchParent(width: Int, height: Int? = null): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        height
            ?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) }
            ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    return measuredHeight
}
