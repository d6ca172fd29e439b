package io.channel.plugin.android.selector

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.model.color.ColorSet
import io.channel.plugin.android.model.color.ColorSpec

internal object ColorSelector {
    /** Used until a channel with a colour is loaded. */
    private const val DefaultBackColor = 0xFF5E56F0.toInt()

    /**
     * The form's submit button takes the channel's brand colour, with white or black text,
     * whichever contrasts more with it.
     */
    fun bindFormSubmitButtonColorSet(context: Context, callback: (ColorSet) -> Unit): Binder {
        return Binder1(ChannelStore.get().channelState)
            .bind { channel ->
                val backColor = channel?.color?.let { Color.parseColor(it) } ?: DefaultBackColor
                val textColor = if (
                    ColorUtils.calculateContrast(Color.WHITE, backColor) >=
                    ColorUtils.calculateContrast(Color.BLACK, backColor)
                ) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
                callback(ColorSet(textColor = ColorSpec.Argb(textColor), backColor = ColorSpec.Argb(backColor)))
            }
    }
}
