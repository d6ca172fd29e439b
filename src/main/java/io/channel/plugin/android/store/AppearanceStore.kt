/*
 * Keeps the app-wide appearance in a singleton store, starting as LIGHT.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance

class AppearanceStore: Store() {
    val appearance = State<Appearance>(Appearance.LIGHT)

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java)
        }

        @JvmStatic
        fun getCurrentAppearance(): Appearance {
            // Falls back to LIGHT if the stored value is absent.
            return get().appearance.get().orElse(Appearance.LIGHT)
        }
    }

    /**
     * Does nothing, so the appearance is kept across store resets.
     */
    override fun reset() {}
}
