/*
 * Settings screen state: a nullable language and flags for texting and email unsubscription.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

class SettingsScreenView {
    data class State(
        val language: String?,
        val unsubscribeTexting: Boolean,
        val unsubscribeEmail: Boolean
    )
}
