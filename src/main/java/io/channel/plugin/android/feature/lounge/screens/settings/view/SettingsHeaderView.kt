/*
 * Models the settings header as exactly one of two cases: a user with contact details and
 * verification flags, or a channel with its name and homepage.
 */
package io.channel.plugin.android.feature.lounge.screens.settings.view

import com.dordavel.channel.plugin.android.model.rest.Channel as ChannelModel
import com.dordavel.channel.plugin.android.model.rest.User as UserModel

class SettingsHeaderView {
    sealed class State {
        /** Shown while the channel's follow-up is active. */
        data class User(
            val nameOrMobileOrEmail: String?,
            val user: UserModel,
            val mobileNumber: String?,
            val email: String?,
            val isMobileEmailVerified: Boolean,
            val askName: Boolean
        ) : State()

        /**
         * The channel case, carrying the channel model with a nullable name and homepage url.
         */
        data class Channel(
            val name: String?,
            val channel: ChannelModel,
            val homepageUrl: String?
        ) : State()
    }
}
