package io.channel.plugin.android.presentation.common.message.model

/**
 * The badge beside a message: an alert carries a count, unread is a plain dot.
 */
sealed class BadgeItem {
    data class Alert(val alert: Int) : BadgeItem()

    object Unread : BadgeItem()
}
