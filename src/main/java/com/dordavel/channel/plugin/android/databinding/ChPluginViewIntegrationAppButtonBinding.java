/*
 * Binds the ch_plugin_view_integration_app_button layout, a LinearLayout root with two image views
 * and the app-name text, so callers reach them as fields. inflate builds the tree, bind looks up
 * the three children by id once, and getRoot returns the root to add to a parent or set as
 * content.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView chImageIntegrationAnotherApp;
    public final ImageView chImageIntegrationMessengerApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(LinearLayout rootView) {
        this.rootView = rootView;
        chImageIntegrationAnotherApp = rootView.findViewById(R.id.chImageIntegrationAnotherApp);
        chImageIntegrationMessengerApp = rootView.findViewById(R.id.chImageIntegrationMessengerApp);
        chTextIntegrationAppName = rootView.findViewById(R.id.chTextIntegrationAppName);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout params, so the
        // caller sets them when adding the root.
        return inflate(inflater, null, false);
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since the root is
        // added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChPluginViewIntegrationAppButtonBinding bind(View rootView) {
        return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) rootView);
    }
}
