package com.dordavel.channel.plugin.android.model.rest;

import java.util.Locale;

public class Language {
    private final String code;

    public Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The language's name in that language, e.g. "한국어" for "ko".
     */
    public String getLocalizedName() {
        Locale locale = new Locale(code);
        return locale.getDisplayLanguage(locale);
    }
}
