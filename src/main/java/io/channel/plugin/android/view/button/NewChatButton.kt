package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.translate

/**
 * The button that opens a new chat; its text tells whether someone will answer now or later.
 */
class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setState(state: State) {
        text = state.textKey.translate(context)
    }

    enum class State(val textKey: String) {
        ACTIVE("ch.new_chat.active"),
        AWAY("ch.new_chat.away");

        companion object {
            /**
             * Away mode wins over active, so the button never promises a quick answer while the
             * channel is away.
             */
            fun create(active: Boolean, isChannelOnAwayMode: Boolean): State =
                (active && !isChannelOnAwayMode).ifTrue(ACTIVE, AWAY)
        }
    }
}
