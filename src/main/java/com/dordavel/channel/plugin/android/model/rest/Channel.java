package com.dordavel.channel.plugin.android.model.rest;

import androidx.annotation.Nullable;

import java.util.List;

import io.channel.plugin.android.enumerate.AwayOption;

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
    /** The text the home's welcome card shows as the channel's message. */
    @Nullable private String welcomeMessage;
    /** The option managers set by hand; null is taken as ACTIVE. */
    @Nullable private AwayOption awayOption;
    /** True while the channel is inside its weekly working hours. */
    private boolean working;
    /** True when the channel has no working hours and takes chats around the clock. */
    private boolean alwaysOpen;
    /** Whether the home tells users how fast the channel usually replies. */
    private boolean showResponseDelay;
    /** How fast the channel usually replies: "instant", "minutes" or "hours". */
    @Nullable private String expectedResponseDelay;
    /** Names of the managers shown next to the working state. */
    @Nullable private List<String> operatorNames;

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

    @Nullable
    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(@Nullable String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    @Nullable
    public AwayOption getAwayOption() {
        return awayOption;
    }

    public void setAwayOption(@Nullable AwayOption awayOption) {
        this.awayOption = awayOption;
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(boolean working) {
        this.working = working;
    }

    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    public void setAlwaysOpen(boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    public boolean isShowResponseDelay() {
        return showResponseDelay;
    }

    public void setShowResponseDelay(boolean showResponseDelay) {
        this.showResponseDelay = showResponseDelay;
    }

    @Nullable
    public String getExpectedResponseDelay() {
        return expectedResponseDelay;
    }

    public void setExpectedResponseDelay(@Nullable String expectedResponseDelay) {
        this.expectedResponseDelay = expectedResponseDelay;
    }

    @Nullable
    public List<String> getOperatorNames() {
        return operatorNames;
    }

    public void setOperatorNames(@Nullable List<String> operatorNames) {
        this.operatorNames = operatorNames;
    }
}
