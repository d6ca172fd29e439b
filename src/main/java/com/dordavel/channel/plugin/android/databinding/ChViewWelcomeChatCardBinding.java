/*
 * Binds the home's welcome card: a LinearLayout holding a frame with the welcome ChatView, the
 * managers' working-state view and the new-chat button. inflate creates the tree from
 * ch_view_welcome_chat_card, and bind resolves the four children once so callers read them as
 * fields.
 */
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView;
import io.channel.plugin.android.presentation.common.message.view.ChatView;
import io.channel.plugin.android.view.button.NewChatButton;

public final class ChViewWelcomeChatCardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout chLayoutWelcomeCardMessage;
    public final ChatView chViewWelcomeChat;
    public final ManagerWorkingStateView chViewWelcomeChatManagerWorkingState;
    public final NewChatButton chButtonWelcomeCardNewChat;

    /**
     * Each lookup searches the root's whole subtree, so a view nested inside the message frame is
     * still found; a missing id leaves a null field.
     */
    private ChViewWelcomeChatCardBinding(LinearLayout rootView) {
        this.rootView = rootView;
        chLayoutWelcomeCardMessage = rootView.findViewById(R.id.ch_layout_welcome_card_message);
        chViewWelcomeChat = rootView.findViewById(R.id.ch_view_welcome_chat);
        chViewWelcomeChatManagerWorkingState =
                rootView.findViewById(R.id.ch_view_welcome_chat_manager_working_state);
        chButtonWelcomeCardNewChat = rootView.findViewById(R.id.ch_button_welcome_card_new_chat);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChViewWelcomeChatCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChViewWelcomeChatCardBinding inflate(
            LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the root's layout_ attributes become params of the parent's type;
        // attaching still waits for attachToParent.
        View root = inflater.inflate(R.layout.ch_view_welcome_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChViewWelcomeChatCardBinding bind(View rootView) {
        return new ChViewWelcomeChatCardBinding((LinearLayout) rootView);
    }
}
