/*
 * Wraps the ch_view_message_input_button layout, whose root is a TextView, so getRoot hands back
 * that TextView already typed for setting its text. inflate produces the view and optionally
 * attaches it; bind only casts.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

/**
 * The layout is a single hint view, so the root is the only view bound.
 */
public final class ChViewMessageInputButtonBinding implements ViewBinding {
    private final TextView rootView;

    private ChViewMessageInputButtonBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ChViewMessageInputButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewMessageInputButtonBinding inflate(
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, and the check below adds it once if asked.
        View root = inflater.inflate(R.layout.ch_view_message_input_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewMessageInputButtonBinding bind(View rootView) {
        // No ids are looked up; a layout whose root is not a TextView throws a ClassCastException
        // here.
        return new ChViewMessageInputButtonBinding((TextView) rootView);
    }
}
