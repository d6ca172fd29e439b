/*
 * Holds the views of one chat message row: an avatar, a content column with the sender name and
 * time, the message as a block text view, plain text and a web-page link text, plus an unread
 * marker and an alert text. The public inflate methods build the tree from ch_view_chat_message
 * and pass its root to bind. The private constructor then resolves all nine children by id in one
 * pass, so callers fill the row through the fields.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.view.avatar.AvatarView;
import io.channel.plugin.android.view.block.BlockTextView;

/**
 * The binding of ch_view_chat_message.xml, in the shape view binding generates.
 */
public final class ChViewChatMessageBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final AvatarView chAvatarChatItem;
    @NonNull public final LinearLayout chLayoutChatItemContent;
    @NonNull public final TextView chTextChatItemName;
    @NonNull public final TextView chTextChatItemTime;
    @NonNull public final BlockTextView chTextChatItemMessageBlock;
    @NonNull public final TextView chTextChatItemMessagePlainText;
    @NonNull public final TextView chTextChatItemMessageOgWebPageLink;
    @NonNull public final View chViewChatItemUnread;
    @NonNull public final TextView chTextChatItemAlert;

    private ChViewChatMessageBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        chAvatarChatItem = rootView.findViewById(R.id.ch_avatar_chat_item);
        chLayoutChatItemContent = rootView.findViewById(R.id.ch_layout_chat_item_content);
        chTextChatItemName = rootView.findViewById(R.id.ch_text_chat_item_name);
        chTextChatItemTime = rootView.findViewById(R.id.ch_text_chat_item_time);
        chTextChatItemMessageBlock = rootView.findViewById(R.id.ch_text_chat_item_message_block);
        chTextChatItemMessagePlainText = rootView.findViewById(R.id.ch_text_chat_item_message_plain_text);
        chTextChatItemMessageOgWebPageLink = rootView.findViewById(R.id.ch_text_chat_item_message_og_web_page_link);
        chViewChatItemUnread = rootView.findViewById(R.id.ch_view_chat_item_unread);
        chTextChatItemAlert = rootView.findViewById(R.id.ch_text_chat_item_alert);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChViewChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChViewChatMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With a parent, the root's layout attributes become params of that parent's type, even
        // though inflation itself never attaches the root.
        View root = inflater.inflate(R.layout.ch_view_chat_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChViewChatMessageBinding bind(@NonNull View rootView) {
        return new ChViewChatMessageBinding((LinearLayout) rootView);
    }
}
