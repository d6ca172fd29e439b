package com.dordavel.channel.plugin.android.open.option;

/**
 * A language the texts are shown in; each has its strings under values-{code}.
 */
public enum Language {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
