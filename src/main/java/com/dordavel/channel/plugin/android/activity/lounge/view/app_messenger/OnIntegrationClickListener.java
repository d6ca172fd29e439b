package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import com.dordavel.channel.plugin.android.model.entity.Contact;

/**
 * Told of the integration the user tapped; the contact itself decides, in doAction, whether and
 * how it is handed over.
 */
public interface OnIntegrationClickListener {
    void onIntegrationClick(Contact contact);
}
