/*
 * Binds the home screen's loading layout, a FrameLayout whose one tracked child is a
 * BrandCoverView. Callers can reach that child, for example to show or hide it, without searching
 * the tree. inflate builds the tree and bind resolves the child once.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.loader.BrandCoverView;

public final class ChViewHomeScreenLoadingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BrandCoverView chViewHomeScreenLoadingBrandCoverImage;

    /**
     * An id absent from the layout leaves the field null.
     */
    private ChViewHomeScreenLoadingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        chViewHomeScreenLoadingBrandCoverImage =
                rootView.findViewById(R.id.ch_view_home_screen_loading_brand_cover_image);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ChViewHomeScreenLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewHomeScreenLoadingBinding inflate(
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the root when asked.
        View root = inflater.inflate(R.layout.ch_view_home_screen_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewHomeScreenLoadingBinding bind(View rootView) {
        // The root must be a FrameLayout, or the cast throws a ClassCastException.
        return new ChViewHomeScreenLoadingBinding((FrameLayout) rootView);
    }
}
