/*
 * Holds a user's profile as a string-keyed map, plus a language and texting and email flags, read
 * and written through plain accessors. The profile starts as an empty HashMap, so lookups before
 * setProfile return null rather than fail.
 */
package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class User {
    private Map<String, Object> profile = new HashMap<>();
    @Nullable private String language;
    private boolean mobileNumberQualified;
    private boolean emailQualified;
    private boolean unsubscribeTexting;
    private boolean unsubscribeEmail;

    @Nullable
    public Object getProfileValue(String key) {
        // Returns null both for a missing key and for a key mapped to null; with Example's
        // profile, "name" gives "Mina".
        return profile.get(key);
    }

    public void setProfile(Map<String, Object> profile) {
        // Keeps the caller's map itself, not a copy, so later changes to that map show through
        // here; a null map would make getProfileValue throw.
        this.profile = profile;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    public void setLanguage(@Nullable String language) {
        this.language = language;
    }

    public boolean isMobileNumberQualified() {
        return mobileNumberQualified;
    }

    public void setMobileNumberQualified(boolean mobileNumberQualified) {
        this.mobileNumberQualified = mobileNumberQualified;
    }

    public boolean isEmailQualified() {
        return emailQualified;
    }

    public void setEmailQualified(boolean emailQualified) {
        this.emailQualified = emailQualified;
    }

    public boolean getUnsubscribeTexting() {
        return unsubscribeTexting;
    }

    public void setUnsubscribeTexting(boolean unsubscribeTexting) {
        this.unsubscribeTexting = unsubscribeTexting;
    }

    public boolean getUnsubscribeEmail() {
        return unsubscribeEmail;
    }

    public void setUnsubscribeEmail(boolean unsubscribeEmail) {
        this.unsubscribeEmail = unsubscribeEmail;
    }
}
