package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

public class Channel {
    @Nullable private String name;
    @Nullable private String homepageUrl;
    private boolean followUpActive;
    private boolean followUpTexting;
    private boolean followUpEmail;
    private boolean followUpAskName;
    /** The brand colour, as "#RRGGBB". */
    @Nullable private String color;
    @Nullable private String coverImageUrl;
    /** The colour behind the cover image, as "#RRGGBB". */
    @Nullable private String coverImageColor;

    @Nullable
    public String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public String getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(@Nullable String homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public boolean isFollowUpActive() {
        return followUpActive;
    }

    public void setFollowUpActive(boolean followUpActive) {
        this.followUpActive = followUpActive;
    }

    public boolean getFollowUpTexting() {
        return followUpTexting;
    }

    public void setFollowUpTexting(boolean followUpTexting) {
        this.followUpTexting = followUpTexting;
    }

    public boolean getFollowUpEmail() {
        return followUpEmail;
    }

    public void setFollowUpEmail(boolean followUpEmail) {
        this.followUpEmail = followUpEmail;
    }

    public boolean getFollowUpAskName() {
        return followUpAskName;
    }

    public void setFollowUpAskName(boolean followUpAskName) {
        this.followUpAskName = followUpAskName;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    public void setColor(@Nullable String color) {
        this.color = color;
    }

    @Nullable
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(@Nullable String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    @Nullable
    public String getCoverImageColor() {
        return coverImageColor;
    }

    public void setCoverImageColor(@Nullable String coverImageColor) {
        this.coverImageColor = coverImageColor;
    }
}
