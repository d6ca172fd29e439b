package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

/**
 * One paragraph of a message's rich text.
 */
public class Block {
    @Nullable private final String value;

    public Block(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String getValue() {
        return value;
    }
}
