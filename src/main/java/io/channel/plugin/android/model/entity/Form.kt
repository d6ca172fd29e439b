package io.channel.plugin.android.model.entity

/**
 * A form a message asks the user to fill; once submitted it is shown as done instead of asked.
 */
data class Form(
    val inputs: List<Input> = emptyList(),
    val submitted: Boolean = false
) {
    data class Input(val label: String? = null)
}
