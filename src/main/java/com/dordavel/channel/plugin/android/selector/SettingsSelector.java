/*
 * Lets a caller follow the display language: bindLanguage wraps SettingsStore's language state in
 * a Binder1 and returns the resulting Binder, which the caller keeps in order to end the
 * subscription.
 */
package com.dordavel.channel.plugin.android.selector;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.rx.functions.Action1;

public final class SettingsSelector {
    private SettingsSelector() {}

    public static Binder bindLanguage(Action1<Language> action) {
        return new Binder1<>(SettingsStore.get().language).bind(action);
    }
}
