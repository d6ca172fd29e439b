package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.translate

/**
 * A row telling how the channel's managers are working, with their names below when any are given.
 */
class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val stateText = TextView(context)
    private val operatorsText = TextView(context)

    init {
        orientation = VERTICAL
        addView(stateText)
        addView(operatorsText)
    }

    fun setState(state: State) {
        stateText.text = state.textKey.translate(context)
        operatorsText.text = state.operators.joinToString(", ")
        operatorsText.visibility = state.operators.isEmpty().ifTrue(View.GONE, View.VISIBLE)
    }

    data class State(val textKey: String, val operators: List<String>) {
        companion object {
            /**
             * Away beats everything; then the expected response delay, when the channel shows one;
             * then being open around the clock; otherwise the channel is just online.
             */
            fun create(
                alwaysOpen: Boolean,
                showResponseDelay: Boolean,
                responseDelay: String?,
                awayOption: AwayOption,
                weeklyResponses: Boolean,
                operators: List<String>
            ): State {
                val textKey = when {
                    awayOption != AwayOption.ACTIVE || weeklyResponses -> "ch.working_state.away"
                    showResponseDelay && responseDelay != null -> "ch.working_state.delay.$responseDelay"
                    alwaysOpen -> "ch.working_state.always_open"
                    else -> "ch.working_state.online"
                }
                return State(textKey, operators)
            }
        }
    }
}
