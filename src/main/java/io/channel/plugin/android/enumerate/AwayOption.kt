package io.channel.plugin.android.enumerate

/**
 * The presence a channel's managers choose by hand, apart from the channel's working hours.
 */
enum class AwayOption {
    /** Managers take new chats. */
    ACTIVE,

    /** Managers are away; chats are still taken and answered later. */
    AWAY,

    /** Managers are off and take no chats until they come back. */
    OFFLINE
}
