/*
 * Bottom sheet dialog listing app messenger contacts: it adds its own inflated layout as the sheet
 * content, hands the listener and items to the integration view, and closes when its button is
 * tapped.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

class AppMessengerBottomSheetDialog(
    context: Context,
    listener: OnIntegrationClickListener?,
    items: List<Contact>?
) : BaseBottomSheetDialog(context) {

    private val binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))

    init {
        addContentView(binding.root)

        binding.run {
            chViewDialogAppMessengerIntegration.itemClickListener = listener
            // A null item list is shown as an empty list.
            chViewDialogAppMessengerIntegration.appMessengers = items ?: listOf()
            chButtonDialogAppMessenger.setOnClickListener {
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                cancel()
            }
        }
    }
}
