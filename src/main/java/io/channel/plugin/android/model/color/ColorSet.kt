package io.channel.plugin.android.model.color

/**
 * A background colour and the text colour readable on it.
 */
data class ColorSet(
    val textColor: ColorSpec,
    val backColor: ColorSpec
)
