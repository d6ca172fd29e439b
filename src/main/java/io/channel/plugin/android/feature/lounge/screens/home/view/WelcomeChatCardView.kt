/*
 * Shows the welcome message, a new-chat button and a manager working-state row, and taps on the
 * message or the button call onNewChatClick. Once attached to a window outside edit mode, it binds
 * selectors for the welcome message and the operation state, and each state update restyles all
 * three parts.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

class WelcomeChatCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Both click targets share this callback, and while it is null their taps do nothing.
     */
    var onNewChatClick: (() -> Unit)? = null

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener {
            onNewChatClick?.invoke()
        }
        binding.chButtonWelcomeCardNewChat.setOnClickListener {
            onNewChatClick?.invoke()
        }
    }

    override fun initBinding(): ChViewWelcomeChatCardBinding =
        ChViewWelcomeChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getBindingLifecycle(): BindingLifecycle = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (isInEditMode.not()) {
            // A null welcome message leaves the previously set item in place instead of clearing
            // it.
            bindWelcomeMessage { item ->
                if (item != null) {
                    binding.chViewWelcomeChat.setItem(item)
                }
            }.bind(this)
            bindOperationState { alwaysOpen, showResponseDelay, responseDelay, _, active, weeklyResponses, operators ->
                binding.chViewWelcomeChat.setChatItemContentAlpha(active.ifTrue(1.0f, 0.4f))
                // weeklyResponses is passed as the button's away-mode flag, alongside active.
                binding.chButtonWelcomeCardNewChat.setState(
                    NewChatButton.State.create(
                        active = active,
                        isChannelOnAwayMode = weeklyResponses
                    )
                )

                binding.chViewWelcomeChatManagerWorkingState.apply {
                    // The working-state row is shown only while active; otherwise GONE removes it
                    // from the layout.
                    if (active) {
                        visibility = View.VISIBLE

                        // The away option is fixed to ACTIVE, and operators pass through only when
                        // there are two or more, so a single operator becomes an empty list.
                        setState(
                            ManagerWorkingStateView.State.create(
                                alwaysOpen,
                                showResponseDelay,
                                responseDelay = responseDelay,
                                awayOption = AwayOption.ACTIVE,
                                weeklyResponses = weeklyResponses,
                                operators = operators.takeIf { it.size >= 2 } ?: listOf()
                            )
                        )
                    } else {
                        visibility = View.GONE
                    }
                }
            }.bind(this)
        }
    }
}
