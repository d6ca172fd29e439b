package io.channel.plugin.android.model.entity

/**
 * A file attached to a message, known here by its name.
 */
data class MessageFile(val name: String)
