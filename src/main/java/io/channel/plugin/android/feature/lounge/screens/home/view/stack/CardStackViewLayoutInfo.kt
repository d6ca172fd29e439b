package io.channel.plugin.android.feature.lounge.screens.home.view.stack

/**
 * Where a card goes, written by the measure pass and read by the layout pass.
 */
internal class CardStackViewLayoutInfo(
    var top: Int,
    var left: Int,
    var width: Int,
    var height: Int,
) {
    fun update(top: Int, left: Int, width: Int, height: Int) {
        this.top = top
        this.left = left
        this.width = width
        this.height = height
    }
}
