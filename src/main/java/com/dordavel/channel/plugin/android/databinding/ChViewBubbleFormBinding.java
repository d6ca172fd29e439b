/*
 * Gives typed fields for each view of the bubble form: a card, a tinted image, title and
 * description texts, and a frame holding an unread badge and an alert badge. inflate builds the
 * tree and then goes through bind, which casts the root and runs each id lookup once, so the
 * fields are set before any caller sees the binding.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.image.TintImageView;

/**
 * The binding of ch_view_bubble_form.xml, in the shape view binding generates.
 */
public final class ChViewBubbleFormBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ChCardView chCardBubbleForm;
    @NonNull public final TintImageView chImageBubbleForm;
    @NonNull public final TextView chTextBubbleFormTitle;
    @NonNull public final TextView chTextBubbleFormDescription;
    @NonNull public final FrameLayout chLayoutBubbleFormBadge;
    @NonNull public final View chBadgeBubbleFormUnread;
    @NonNull public final TextView chBadgeBubbleFormAlert;

    private ChViewBubbleFormBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        chCardBubbleForm = rootView.findViewById(R.id.ch_card_bubble_form);
        chImageBubbleForm = rootView.findViewById(R.id.ch_image_bubble_form);
        chTextBubbleFormTitle = rootView.findViewById(R.id.ch_text_bubble_form_title);
        chTextBubbleFormDescription = rootView.findViewById(R.id.ch_text_bubble_form_description);
        chLayoutBubbleFormBadge = rootView.findViewById(R.id.ch_layout_bubble_form_badge);
        chBadgeBubbleFormUnread = rootView.findViewById(R.id.ch_badge_bubble_form_unread);
        chBadgeBubbleFormAlert = rootView.findViewById(R.id.ch_badge_bubble_form_alert);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewBubbleFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewBubbleFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed here only for layout params; attaching is left to the check below,
        // so the root is added at most once.
        View root = inflater.inflate(R.layout.ch_view_bubble_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChViewBubbleFormBinding bind(@NonNull View rootView) {
        // A layout whose root is not a LinearLayout fails here with a ClassCastException.
        return new ChViewBubbleFormBinding((LinearLayout) rootView);
    }
}
