/*
 * Tests ChatView.setItem. The name falls back to a localised unknown and the time is formatted in
 * the SettingsStore language. One content view shows the item's main content, with
 * ch_cv_maxLineMessageOnlyText and ch_cv_offRenderBlocks applied. The badge is an alert count, an
 * unread dot or nothing, and dimmed items get a different block text colour.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.model.entity.ActionButton
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.MessageFile
import io.channel.plugin.android.model.entity.WebPage
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChatViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )
    private val blocks = listOf(Block("Hello"))

    @After
    fun tearDown() {
        // The language is shared state; resetting stops the Korean set below from reaching other
        // tests.
        SettingsStore.get().reset()
    }

    /**
     * A ChatView built with one XML attribute set to the given value.
     */
    private fun chatView(attr: Int, value: String) =
        ChatView(context, Robolectric.buildAttributeSet().addAttribute(attr, value).build())

    /** The texts of the visible content views. */
    private fun ChatView.shown() = with(binding) {
        // These are the block, plain text and link views. shown() returns the texts of the visible
        // ones, so one entry means exactly one is visible.
        listOf(chTextChatItemMessageBlock, chTextChatItemMessagePlainText, chTextChatItemMessageOgWebPageLink)
            .filter { it.visibility == View.VISIBLE }
            .map { it.text.toString() }
    }

    @Test
    fun showsNameOrUnknownAndTimeInSettingsLanguage() {
        // Set before the view and items are built, so both the fallback name and the time come out
        // in Korean.
        SettingsStore.get().language.set(Language.KOREAN)
        val view = ChatView(context)
        // 15:04 today, which the Korean 12-hour format writes as the afternoon time 3:04.
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 15)
            set(Calendar.MINUTE, 4)
        }
        // No name is given, so the Korean word for unknown is shown.
        view.setItem(BaseMessageContentItem(timestamp = today.timeInMillis))
        assertEquals("알 수 없음", view.binding.chTextChatItemName.text.toString())
        assertEquals("오후 3:04", view.binding.chTextChatItemTime.text.toString())

        view.setItem(BaseMessageContentItem(name = "Mina"))
        assertEquals("Mina", view.binding.chTextChatItemName.text.toString())
    }

    @Test
    fun showsOnlyTheFirstContentPresent() {
        // The limit of three lines is checked on the block view after the loop.
        val view = chatView(R.attr.ch_cv_maxLineMessageOnlyText, "3")
        // One file shows its name; three show the first name and the count of the other two.
        val files = listOf(MessageFile("a.png"), MessageFile("b"), MessageFile("c"))
        // One view is reused, as in a list, so each item must hide the previous one's content.
        listOf(
            BaseMessageContentItem(isMessageDeleted = true, blocks = blocks) to "This message was deleted.",
            BaseMessageContentItem(blocks = blocks, plainText = "plain") to "Hello",
            BaseMessageContentItem(buttons = listOf(ActionButton("Yes"), ActionButton("No"))) to "[Yes], [No]",
            BaseMessageContentItem(files = files.take(1)) to "a.png",
            BaseMessageContentItem(files = files) to "a.png and 2 more",
            BaseMessageContentItem(form = Form(listOf(Form.Input("Email")))) to "[Question: Email]",
            BaseMessageContentItem(form = Form(submitted = true)) to "[Submitted]",
            BaseMessageContentItem(plainText = "Hi") to "Hi",
            BaseMessageContentItem(webPage = WebPage("Docs", "https://example.com", "https://p.png")) to "Docs"
        ).forEach { (item, text) ->
            view.setItem(item)
            // Each item yields exactly one visible text. A deleted notice wins over blocks and
            // blocks over plain text; buttons are bracketed and comma-joined, a form shows its
            // question or a submitted mark, and a web page shows its title.
            assertEquals(listOf(text), view.shown())
        }
        assertEquals(3, view.binding.chTextChatItemMessageBlock.maxLines)
        // The last item was the web page, so its link view is still showing and opens its URL.
        view.binding.chTextChatItemMessageOgWebPageLink.performClick()
        // Robolectric records activities started from the application instead of launching them.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://example.com"), listOf(opened.action, opened.dataString))

        // With block rendering off, the plain text is shown even though blocks are present.
        val plainView = chatView(R.attr.ch_cv_offRenderBlocks, "true")
        plainView.setItem(BaseMessageContentItem(blocks = blocks, plainText = "Hello as text"))
        assertEquals(listOf("Hello as text"), plainView.shown())
    }

    @Test
    fun showsAlertCountUnreadDotOrNoBadge() {
        val view = ChatView(context)
        // Sets an item with only the given badge and returns the alert visibility, the unread-dot
        // visibility and the alert text.
        fun badge(item: BadgeItem?): List<Any> {
            view.setItem(BaseMessageContentItem(badgeItem = item))
            val alert = view.binding.chTextChatItemAlert
            return listOf(alert.visibility, view.binding.chViewChatItemUnread.visibility, alert.text.toString())
        }
        assertEquals(listOf(View.VISIBLE, View.GONE, "7"), badge(BadgeItem.Alert(7)))
        // Alert counts are capped so the badge stays narrow.
        assertEquals(listOf(View.VISIBLE, View.GONE, "99+"), badge(BadgeItem.Alert(120)))
        // An unread badge shows the dot and hides the count; no badge hides both.
        assertEquals(listOf(View.GONE, View.VISIBLE), badge(BadgeItem.Unread).take(2))
        assertEquals(listOf(View.GONE, View.GONE), badge(null).take(2))
    }

    @Test
    fun dimsBlockTextOfDimmedItems() {
        val view = ChatView(context)
        // The same block is set dimmed, then not, and the block text colour is read each time.
        val colors = listOf(true, false).map {
            view.setItem(BaseMessageContentItem(blocks = blocks, shouldDim = it))
            view.binding.chTextChatItemMessageBlock.currentTextColor
        }
        // A dimmed item uses ch_txt_black_dark and an undimmed one ch_txt_black_darkest.
        assertEquals(listOf(R.color.ch_txt_black_dark, R.color.ch_txt_black_darkest).map(context::getColor), colors)
    }
}
