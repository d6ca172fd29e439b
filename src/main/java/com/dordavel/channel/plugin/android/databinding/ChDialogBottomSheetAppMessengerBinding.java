/*
 * Holds direct references to the views of the ch_dialog_bottom_sheet_app_messenger layout: a
 * button and a LoungeIntegrationView under a LinearLayout root. The inflate methods build the view
 * tree and hand its root to bind, which looks up each child once by id, so callers avoid repeated
 * findViewById calls.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.LoungeIntegrationView;

public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button chButtonDialogAppMessenger;
    public final LoungeIntegrationView chViewDialogAppMessengerIntegration;

    /**
     * The lookups run once here; a child missing from the layout leaves its field null.
     */
    private ChDialogBottomSheetAppMessengerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        chButtonDialogAppMessenger = rootView.findViewById(R.id.chButtonDialogAppMessenger);
        chViewDialogAppMessengerIntegration = rootView.findViewById(R.id.chViewDialogAppMessengerIntegration);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the parent build the root's layout
        // params from its layout_ attributes; addView below is the only attach.
        View root = inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChDialogBottomSheetAppMessengerBinding bind(View rootView) {
        return new ChDialogBottomSheetAppMessengerBinding((LinearLayout) rootView);
    }
}
