package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import com.dordavel.channel.plugin.android.manager.GlideManager

import io.channel.plugin.android.model.color.ColorSpec
import themed.ChannelThemedViewDelegate

/**
 * The channel's cover image, drawn over its cover colour so the colour shows while the image loads.
 */
internal class BrandCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setBrandCover(coverImageUrl: String, color: ColorSpec) {
        setBackgroundColor(ChannelThemedViewDelegate.getThemedColor(this, this, color))
        GlideManager.with(context).load(coverImageUrl).into(this)
    }
}
