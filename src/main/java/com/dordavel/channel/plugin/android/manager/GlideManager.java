/*
 * Routes image loads through Glide; AppMessenger.setIcon gets its RequestManager for the view's
 * context here.
 */
package com.dordavel.channel.plugin.android.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideManager {
    private GlideManager() {}

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
