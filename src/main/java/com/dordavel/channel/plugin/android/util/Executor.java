package com.dordavel.channel.plugin.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dordavel.channel.plugin.android.enumerate.LinkType;

public final class Executor {
    private Executor() {}

    /**
     * Opens the link outside the plug-in. A context that is not an Activity has no task to start
     * the viewer in, so it gets a new one.
     */
    public static void executeLinkAction(Context context, String url, LinkType linkType) {
        switch (linkType) {
            case URL:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                break;
        }
    }
}
