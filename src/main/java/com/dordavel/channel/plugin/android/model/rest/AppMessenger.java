package com.dordavel.channel.plugin.android.model.rest;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;

/**
 * A messenger app the channel can be reached through, shown by its name and the icon at iconUrl.
 */
public class AppMessenger implements Contact {
    @Nullable private final String name;
    @Nullable private final String iconUrl;

    public AppMessenger(@Nullable String name, @Nullable String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    @Nullable
    @Override
    public String getTitle() {
        return name;
    }

    /**
     * Loads through Glide so the request can be cleared with the view, e.g. when it is detached.
     */
    @Override
    public void setIcon(ImageView view) {
        GlideManager.with(view.getContext()).load(iconUrl).into(view);
    }

    /**
     * Opening the messenger is the listener's job; the app messenger only hands itself over.
     */
    @Override
    public void doAction(@Nullable OnIntegrationClickListener listener) {
        if (listener != null) {
            listener.onIntegrationClick(this);
        }
    }
}
