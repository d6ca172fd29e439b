/*
 * Keeps the display language as a shared State that starts at ENGLISH; reset returns it to
 * ENGLISH, and get returns the one instance Store holds for this class.
 */
package com.dordavel.channel.plugin.android.store;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.base.Store;
import com.dordavel.channel.plugin.android.store.state.State;

public class SettingsStore extends Store {
    /**
     * The language the texts are shown in.
     */
    public final State<Language> language = new State<>(Language.ENGLISH);

    public static SettingsStore get() {
        return getInstance(SettingsStore.class);
    }

    @Override
    public void reset() {
        language.set(Language.ENGLISH);
    }
}
