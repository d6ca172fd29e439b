package io.channel.plugin.android.open.model

/**
 * DARK resolves semantic colours and drawables from the night resources.
 */
enum class Appearance {
    LIGHT,
    DARK
}
