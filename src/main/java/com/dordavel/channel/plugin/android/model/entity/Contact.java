package com.dordavel.channel.plugin.android.model.entity;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

/**
 * A way to reach the channel shown as one integration button: the button only knows its title,
 * lets it draw its own icon and leaves the tap to it.
 */
public interface Contact {
    @Nullable
    String getTitle();

    void setIcon(ImageView view);

    /**
     * The listener may be null when nobody listens for taps.
     */
    void doAction(@Nullable OnIntegrationClickListener listener);
}
