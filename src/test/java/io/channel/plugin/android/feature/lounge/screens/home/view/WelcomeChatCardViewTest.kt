/*
 * Tests WelcomeChatCardView against ChannelStore. The card shows the channel's name and welcome
 * message and changes its content, row and button with the working state, but only while attached.
 * Taps on the message or on the button go to onNewChatClick once it is set.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.store.ChannelStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomeChatCardViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val card = WelcomeChatCardView(activity)

    @After
    fun tearDown() = ChannelStore.get().reset()

    /**
     * Every channel here shows a response delay, so the working-state row has text whenever it is
     * visible.
     */
    private fun setChannel(working: Boolean, vararg operators: String) = ChannelStore.get().channelState.set(Channel().apply {
        name = "Shop"
        welcomeMessage = "Hi"
        isWorking = working
        isShowResponseDelay = true
        expectedResponseDelay = "minutes"
        operatorNames = operators.toList()
    })

    /** Content alpha, row visibility, row text, operators' visibility and the button's text. */
    private fun seen() = card.binding.chViewWelcomeChatManagerWorkingState.let { row ->
        listOf(card.binding.chViewWelcomeChat.binding.chLayoutChatItemContent.alpha, row.visibility,
            (row.getChildAt(0) as TextView).text.toString(), row.getChildAt(1).visibility, card.binding.chButtonWelcomeCardNewChat.text.toString())
    }

    @Test
    fun cardFollowsTheChannelsWelcomeAndWorkingStateWhileAttached() {
        setChannel(true, "Ann", "Bo")
        // The channel is set before attaching, so the card must read the current state on attach.
        activity.setContentView(card)
        val chat = card.binding.chViewWelcomeChat.binding
        assertEquals("Shop: Hi", "${chat.chTextChatItemName.text}: ${chat.chTextChatItemMessagePlainText.text}")
        assertEquals(listOf(1f, View.VISIBLE, "Usually replies in a few minutes", View.VISIBLE, "Start a new chat"), seen())
        setChannel(true, "Ann")
        // Index 3 is the operators' view; it hides when only one operator is named.
        assertEquals(View.GONE, seen()[3])

        setChannel(false, "Ann", "Bo")
        val away = seen()
        // Not working: the content fades to 0.4 alpha, the row hides and the button offers to
        // leave a message.
        assertEquals(listOf(0.4f, View.GONE, "Leave a message"), away.slice(listOf(0, 1, 4)))

        (card.parent as ViewGroup).removeView(card)
        setChannel(true, "Ann", "Bo")
        // Once detached, the card keeps the away state even though the channel is working again.
        assertEquals(away, seen())
    }

    @Test
    fun tapsOnTheMessageOrButtonCallOnNewChatClickOnlyWhenSet() {
        // A tap before onNewChatClick is set must not fail and is not counted.
        card.binding.chLayoutWelcomeCardMessage.performClick()
        var clicks = 0
        card.onNewChatClick = { clicks++ }
        card.binding.chLayoutWelcomeCardMessage.performClick()
        card.binding.chButtonWelcomeCardNewChat.performClick()
        assertEquals(2, clicks)
    }
}
