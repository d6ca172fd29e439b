/*
 * Fills one chat-list row from a BaseMessageContentItem: avatar, sender name, relative time, a
 * one-line-style message preview and an optional badge. Layout attributes read once in init decide
 * whether rich blocks and web page links are rendered or flattened to plain text, and how many
 * lines blocks may take. setItem hides all three preview views, fills the header, then setText
 * makes one preview view visible by priority and setBadge toggles the unread dot or alert count.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewChatMessageBinding
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.FileTextFormatUtils
import io.channel.plugin.android.util.TimeUtils

internal class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatMessageBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewChatMessageBinding {
        return ChViewChatMessageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    companion object {
        /**
         * Sentinel meaning no new-line limit is pushed to the block view, which then keeps its own
         * default.
         */
        private const val IgnoreMaxNewLines = -1
        /**
         * Line cap for rendered blocks when the layout gives no value.
         */
        private const val DefaultMaxLineMessageOnlyText = 2
    }

    /**
     * When true, block messages show item.plainText and web page previews show their title as
     * plain text instead of rendered blocks or a clickable link.
     */
    private var offRenderBlocks: Boolean = false
    private var maxLineMessageOnlyText: Int = DefaultMaxLineMessageOnlyText
    private var maxNewLines: Int = IgnoreMaxNewLines

    /**
     * Attributes are only read when inflated from XML; views built in code keep the defaults
     * above.
     */
    init {
        val attrsArray = if (attrs != null) context.obtainStyledAttributes(
            attrs,
            R.styleable.ChatView
        ) else null
        attrsArray?.let { array ->
            offRenderBlocks = array.getBoolean(R.styleable.ChatView_ch_cv_offRenderBlocks, false)
            maxLineMessageOnlyText = array.getInt(
                R.styleable.ChatView_ch_cv_maxLineMessageOnlyText,
                DefaultMaxLineMessageOnlyText
            )
            maxNewLines = array.getInt(R.styleable.ChatView_ch_cv_maxNewLines, IgnoreMaxNewLines)
            // Only an explicit attribute value reaches the block view, so its own limit is
            // untouched otherwise.
            if (maxNewLines != IgnoreMaxNewLines) {
                binding.chTextChatItemMessageBlock.setMaxNewLines(maxNewLines)
            }
            // The TypedArray is recycled after all three values are read.
            array.recycle()
        }
    }

    /**
     * Alert shows the count text and hides the dot, Unread shows only the dot, and null hides
     * both.
     */
    private fun setBadge(badgeItem: BadgeItem?) {
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chViewChatItemUnread.visibility = GONE
                binding.chTextChatItemAlert.visibility = VISIBLE
                binding.chTextChatItemAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chViewChatItemUnread.visibility = VISIBLE
                binding.chTextChatItemAlert.visibility = GONE
            }
            null -> {
                binding.chViewChatItemUnread.visibility = GONE
                binding.chTextChatItemAlert.visibility = GONE
            }
        }
    }

    /**
     * Branch order sets priority: deleted, blocks, buttons, files, web page preview, form, then
     * plain text; an item with both blocks and files shows only the blocks. Each branch only turns
     * a view visible, relying on setItem to have hidden the others first.
     */
    private fun setText(item: BaseMessageContentItem) {
        when {
            item.isMessageDeleted -> {
                binding.chTextChatItemMessagePlainText.apply {
                    visibility = View.VISIBLE
                    text =
                        ResUtils.getString(this@ChatView.context, "ch.message_stream.message.deleted_message")
                }
            }
            !item.blocks.isNullOrEmpty() -> {
                item.blocks?.let { blocks ->
                    when {
                        offRenderBlocks -> {
                            binding.chTextChatItemMessagePlainText.apply {
                                visibility = View.VISIBLE
                                text = item.plainText
                            }
                        }
                        !offRenderBlocks -> {
                            binding.chTextChatItemMessageBlock.visibility = View.VISIBLE
                            // Rendered blocks are capped at maxLineMessageOnlyText lines, 2 unless
                            // the layout overrides it.
                            setTextBlocks(blocks, maxLineMessageOnlyText)
                        }
                    }
                }
            }
            !item.buttons.isNullOrEmpty() -> {
                // Button titles are bracketed and comma-joined, so titles Yes and No become
                // "[Yes], [No]".
                item.buttons
                    ?.map { it.title }
                    ?.joinToString(", ") { """[$it]""" }
                    ?.let { text ->
                        binding.chTextChatItemMessagePlainText.apply {
                            visibility = View.VISIBLE
                            this.text = text
                        }
                    }
            }
            !item.files.isNullOrEmpty() -> {
                item.files?.let { files ->
                    binding.chTextChatItemMessagePlainText.apply {
                        visibility = View.VISIBLE
                        text = FileTextFormatUtils.formatPlainTextMessage(this@ChatView.context, files)
                    }
                }
            }
            // The branch is chosen by previewUrl, but the click uses url; if url is null the click
            // does nothing.
            item.webPage?.previewUrl != null -> {
                val webPage = item.webPage
                when {
                    offRenderBlocks -> {
                        binding.chTextChatItemMessagePlainText.apply {
                            visibility = VISIBLE
                            text = webPage?.title
                        }
                    }
                    !offRenderBlocks -> {
                        binding.chTextChatItemMessageOgWebPageLink.apply {
                            visibility = View.VISIBLE
                            text = webPage?.title
                            // The listener is replaced on every bind, so a reused row opens the
                            // current item's URL.
                            setOnClickListener {
                                item.webPage?.url?.let { url ->
                                    Executor.executeLinkAction(
                                        this@ChatView.context,
                                        url,
                                        LinkType.URL
                                    )
                                }
                            }
                        }
                    }
                }
            }
            item.form != null -> {
                binding.chTextChatItemMessagePlainText.apply {
                    visibility = View.VISIBLE

                    val form = item.form
                    // A submitted form shows the bracketed submitted text; otherwise the first
                    // input's label is put into the translated question format, with an empty
                    // string when there are no inputs or no label.
                    text = if (form?.submitted == true) {
                        "[${"ch.chat.message.form.submitted".translate(this@ChatView.context)}]"
                    } else {
                        val label = form?.inputs?.firstOrNull()?.label
                        "[${
                            String.format(
                                "ch.chat.message.form.question".translate(this@ChatView.context),
                                label.orEmpty()
                            )
                        }]"
                    }
                }
            }
            else -> {
                binding.chTextChatItemMessagePlainText.apply {
                    visibility = View.VISIBLE
                    text = item.plainText
                }
            }
        }

        // The color goes to the block view whichever branch ran, so it is set even while that view
        // is hidden; shouldDim picks the lighter dark shade over the darkest.
        binding.chTextChatItemMessageBlock.setTextColor(
            if (item.shouldDim) {
                ColorSpec.Semantic(R.color.ch_txt_black_dark)
            } else {
                ColorSpec.Semantic(R.color.ch_txt_black_darkest)
            }
        )
    }

    /**
     * Sets the blocks first, then the line cap on the same view.
     */
    private fun setTextBlocks(blocks: List<Block>, maxLines: Int) {
        binding.chTextChatItemMessageBlock.setBlocks(blocks)
        binding.chTextChatItemMessageBlock.setMaxLines(maxLines)
    }

    /**
     * Only the content layout fades, not the whole row.
     */
    fun setChatItemContentAlpha(alpha: Float) {
        binding.chLayoutChatItemContent.alpha = alpha
    }

    /**
     * Hiding every preview view first keeps a recycled row from showing the previous item's
     * preview next to the new one.
     */
    fun setItem(item: BaseMessageContentItem) {
        binding.chTextChatItemMessageBlock.visibility = View.GONE
        binding.chTextChatItemMessagePlainText.visibility = View.GONE
        binding.chTextChatItemMessageOgWebPageLink.visibility = View.GONE

        binding.chAvatarChatItem.set(item)

        // A null name falls back to the localized unknown label.
        binding.chTextChatItemName.text = item.name ?: ResUtils.getUnknown(context)
        // The relative time uses the language stored in SettingsStore, not necessarily the device
        // locale.
        binding.chTextChatItemTime.text = TimeUtils.formatRelativeDatetime(
            context,
            item.timestamp,
            SettingsStore.get().language.get()
        )

        setText(item)
        setBadge(item.badgeItem)
    }
}
