/*
 * Tints the image with one colour: setTint resolves the ColorSpec through
 * ChannelThemedViewDelegate, with this view as both host and target.
 */
package io.channel.plugin.android.view.image

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.channel.plugin.android.model.color.ColorSpec
import themed.ChannelThemedViewDelegate

/**
 * An icon drawn in one colour given as a ColorSpec.
 */
class TintImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    fun setTint(colorSpec: ColorSpec) {
        // A single-colour list gives every view state the same tint.
        imageTintList = ColorStateList.valueOf(
            ChannelThemedViewDelegate.getThemedColor(this, this, colorSpec)
        )
    }
}
