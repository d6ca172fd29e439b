/*
 * Tests SettingsScreenSelector against the UserStore, ChannelStore and SettingsStore singletons,
 * and resets all three after each test. The header binding calls back on each change to any of the
 * three stores, but only once a channel exists. It gives a User state when follow-up is active and
 * a Channel state otherwise, and unbind stops the callbacks. The user-settings binding turns the
 * user's language code into a display name from the supplied language list, and gives null when
 * the code is not in the list.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.Channel
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language as TextLanguage
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsScreenSelectorTest {
    private val channelStore = ChannelStore.get()
    private val userStore = UserStore.get()

    @After
    fun tearDown() {
        channelStore.reset()
        userStore.reset()
        SettingsStore.get().reset()
    }

    /**
     * The mobileQualified flag lets a test flip mobile verification without rebuilding the rest of
     * the profile.
     */
    private fun user(mobileQualified: Boolean = true) = User().apply {
        setProfile(mapOf("name" to "Kim", "mobileNumber" to "+8210", "email" to "kim@example.com"))
        isMobileNumberQualified = mobileQualified
        isEmailQualified = true
        language = "ko"
        unsubscribeEmail = true
    }

    @Test
    fun headerStateFollowsChannelUserAndLanguageUntilUnbound() {
        val states = mutableListOf<SettingsHeaderView.State>()
        // The binder is kept so that unbind can be checked at the end.
        val binder = SettingsScreenSelector.bindSettingsHeaderState { states.add(it) }
        userStore.user.set(user())
        // A user alone triggers nothing, because the selector waits for a non-null channel.
        assertTrue("nothing while the channel is null", states.isEmpty())

        val channel = Channel().apply {
            isFollowUpActive = true
            followUpTexting = true
            followUpAskName = true
        }
        // A channel with follow-up active gives the User variant, and this channel set is the
        // first emission.
        channelStore.channelState.set(channel)
        val header = states.single() as SettingsHeaderView.State.User
        assertEquals("Kim", header.nameOrMobileOrEmail)
        assertEquals("+8210", header.mobileNumber)
        // With only texting follow-up on, the email stays null even though the profile has one and
        // it is qualified.
        assertEquals(null, header.email)
        assertTrue(header.isMobileEmailVerified && header.askName)

        // A user change emits again, and verification now follows isMobileNumberQualified.
        userStore.user.set(user(mobileQualified = false))
        assertEquals(false, (states.last() as SettingsHeaderView.State.User).isMobileEmailVerified)

        // Without isFollowUpActive the header switches to the Channel variant, carrying name,
        // channel and homepage.
        channelStore.channelState.set(Channel().apply {
            name = "Shop"
            homepageUrl = "https://shop.example"
            followUpEmail = true
        })
        assertEquals(SettingsHeaderView.State.Channel("Shop", channelStore.channelState.get()!!, "https://shop.example"), states.last())

        // A language change emits too: channel, user, channel and language give the four states.
        SettingsStore.get().language.set(TextLanguage.JAPANESE)
        assertEquals(4, states.size)

        // After unbind, store changes no longer reach the callback, so the count stays at 4.
        binder.unbind()
        userStore.user.set(user())
        assertEquals(4, states.size)
    }

    @Test
    fun userSettingsGiveTheUsersLanguageNameAndUnsubscribeFlags() {
        val states = mutableListOf<SettingsScreenView.State>()
        userStore.user.set(user())
        // The user is set before binding, so each bind emits at once; "ko" is in this list and
        // gives its display name.
        SettingsScreenSelector.bindUserSettings(listOf(Language("en"), Language("ko"))) { states.add(it) }
        // "ko" is missing from this list, so the language comes back null.
        SettingsScreenSelector.bindUserSettings(listOf(Language("en"))) { states.add(it) }

        assertEquals(SettingsScreenView.State("한국어", unsubscribeTexting = false, unsubscribeEmail = true), states[0])
        assertEquals(null, states[1].language)
    }
}
