/*
 * Turns store state into view states for the lounge settings screen. Each method reads state
 * holders from the channel, user and settings stores and wraps them in a binder whose callback
 * builds a header or screen state and hands it to the caller's action. The caller gets back the
 * Binder and owns it.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import com.dordavel.rx.functions.Action1

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView

internal object SettingsScreenSelector {

    /**
     * Builds the header state. When follow-up is active on the channel it shows the user,
     * otherwise it shows the channel. No state is emitted until both channel and user are
     * non-null.
     */
    fun bindSettingsHeaderState(
        action : Action1<SettingsHeaderView.State>
    ) : Binder {
        val channelState = ChannelStore.get().channelState
        val userState = UserStore.get().user
        val languageState = SettingsStore.get().language

        // The language state goes into the binder, but the callback ignores its value.
        return Binder3(channelState, userState, languageState)
            .bind { channel, user, _ ->
                if (channel == null || user == null) {
                    // Returns without calling the action, so the view keeps whatever state it last
                    // received.
                    return@bind
                }

                val state =
                    if (channel.isFollowUpActive) {
                        SettingsHeaderView.State.User(
                            nameOrMobileOrEmail = user.getProfileValue("name")?.toString(),
                            user = user,
                            mobileNumber = user.getProfileValue("mobileNumber").takeIf {
                                channel.followUpTexting
                            }?.toString(),
                            email = user.getProfileValue("email").takeIf {
                                channel.followUpEmail
                            }?.toString(),
                            isMobileEmailVerified = user.isMobileNumberQualified && user.isEmailQualified,
                            askName = channel.followUpAskName
                        )
                    } else {
                        SettingsHeaderView.State.Channel(
                            name = channel.name,
                            channel = channel,
                            homepageUrl = channel.homepageUrl
                        )
                    }

                action.call(state)
            }
    }

    /**
     * Emits the settings body state for the current user. The caller supplies the list of
     * languages to search.
     */
    fun bindUserSettings(
        languages : List<Language>,
        action : Action1<SettingsScreenView.State>
    ) : Binder {
        val userState = UserStore.get().user

        return Binder1(userState)
            .bind { user ->
                if (user == null) {
                    return@bind
                }

                action.call(
                    SettingsScreenView.State(
                        language = languages.find { it.code == user.language }?.getLocalizedName(),
                        unsubscribeTexting = user.unsubscribeTexting,
                        unsubscribeEmail = user.unsubscribeEmail
                    )
                )
            }
    }
}
