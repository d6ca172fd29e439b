package io.channel.plugin.android.model.entity

/**
 * A link preview. A page without previewUrl is not shown as a preview.
 */
data class WebPage(
    val title: String? = null,
    val url: String? = null,
    val previewUrl: String? = null
)
