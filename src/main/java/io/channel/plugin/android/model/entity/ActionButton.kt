package io.channel.plugin.android.model.entity

/**
 * A button attached to a message; a preview shows only its title.
 */
data class ActionButton(val title: String)
