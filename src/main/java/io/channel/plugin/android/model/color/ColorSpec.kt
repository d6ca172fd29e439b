package io.channel.plugin.android.model.color

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * A colour given either as a fixed value or as a resource that the current appearance resolves.
 */
sealed class ColorSpec {
    data class Argb(@ColorInt val color: Int) : ColorSpec()

    data class Semantic(@ColorRes val colorResId: Int) : ColorSpec()

    companion object {
        @JvmField
        val TRANSPARENT = Argb(Color.TRANSPARENT)
    }
}
