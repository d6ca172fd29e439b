package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.model.entity.ActionButton
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.MessageFile
import io.channel.plugin.android.model.entity.WebPage

/**
 * What a message preview shows. Every field has a default, so an item names only the content it
 * has; ChatView picks the first kind present.
 */
class BaseMessageContentItem(
    val name: String? = null,
    val avatarUrl: String? = null,
    val timestamp: Long = 0,
    val isMessageDeleted: Boolean = false,
    val blocks: List<Block>? = null,
    val plainText: String? = null,
    val buttons: List<ActionButton>? = null,
    val files: List<MessageFile>? = null,
    val webPage: WebPage? = null,
    val form: Form? = null,
    val shouldDim: Boolean = false,
    val badgeItem: BadgeItem? = null
)
