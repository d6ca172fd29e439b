/*
 * Drives the library's home-screen views on a Robolectric activity, as an app would. It first
 * fills the channel and user stores. It then builds a welcome card, a loading view and a toggle in
 * a Material-themed context, puts them in the activity's window and prints the texts and the
 * visibility they show. Next it switches the display language to Korean and replaces the channel
 * with one that has only a name, then prints again, so the output shows what the views display
 * after each store change.
 */
package io.channel.plugin.android.example

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import org.robolectric.Robolectric

/**
 * Uses the library as an app would: fills the stores, builds the views in a themed context,
 * attaches them to a window and prints what they show.
 */
object Example {
    fun run() {
        // The stores are filled before any view is created, so views that read them while being
        // built find this channel and user.
        ChannelStore.get().channelState.set(Channel().apply {
            name = "Corner Bakery"
            welcomeMessage = "Hello! Ask us anything about today's bread."
            isWorking = true
            coverImageUrl = "https://example.com/cover.png"
            coverImageColor = "#FFB74D"
        })
        UserStore.get().user.set(User().apply { setProfile(mapOf("name" to "Mina")) })

        // setup() takes the activity through create, start and resume, so it has a window to set
        // the content on.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val card = WelcomeChatCardView(context)
        val loading = HomeScreenLoadingView(context)
        val toggle = ChToggleView(
            context,
            Robolectric.buildAttributeSet().addAttribute(R.attr.ch_toggle_textKey, "ch.working_state.online").build()
        )
        activity.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loading)
            addView(card)
            addView(toggle)
        })

        val chat = card.binding.chViewWelcomeChat.binding
        println("welcome message: ${chat.chTextChatItemName.text}: ${chat.chTextChatItemMessagePlainText.text}")
        println("new chat button: ${card.binding.chButtonWelcomeCardNewChat.text}")
        println("brand cover shown: ${loading.binding.chViewHomeScreenLoadingBrandCoverImage.visibility == View.VISIBLE}")
        println("toggle label: ${toggle.text}")

        SettingsStore.get().language.set(Language.KOREAN)
        println("toggle label in Korean: ${toggle.text}")
        // A fresh Channel with only a name leaves working false and the welcome message and cover
        // fields null.
        ChannelStore.get().channelState.set(Channel().apply { name = "Corner Bakery" })
        println("after the channel closes, new chat button: ${card.binding.chButtonWelcomeCardNewChat.text}")
        println("brand cover shown: ${loading.binding.chViewHomeScreenLoadingBrandCoverImage.visibility == View.VISIBLE}")
    }
}
