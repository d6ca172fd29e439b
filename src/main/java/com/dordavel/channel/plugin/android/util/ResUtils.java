package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.DimenRes;

import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.SettingsStore;

import java.util.Locale;

/**
 * Texts are looked up by key, such as "ch.popup.question", and shown in the language chosen in
 * SettingsStore rather than the device's, so each lookup goes through a context of that locale.
 */
public final class ResUtils {
    private ResUtils() {}

    public static String getString(Context context, String key) {
        return getString(context, SettingsStore.get().language.get(), key);
    }

    /**
     * The key names a string resource once its dots become underscores
     * ("ch.popup.question" -> R.string.ch_popup_question).
     */
    public static String getString(Context context, Language language, String key) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.getCode()));
        int resId = context.getResources()
                .getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return context.createConfigurationContext(configuration).getString(resId);
    }

    /**
     * The label shown in place of a missing name.
     */
    public static String getUnknown(Context context) {
        return getString(context, "ch.unknown");
    }

    /**
     * The dimension in whole pixels, as layout sizes need them.
     */
    public static int getDimen(Context context, @DimenRes int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
