/*
 * Button for one integration contact. Setting item shows its icon in one of two image views,
 * chosen by whether it is an AppMessenger, and shows its title. A tap calls doAction on the
 * current item with the current listener, both read at tap time. On detach, the messenger image
 * view's Glide request is cleared.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    init {
        // Does nothing while item is null.
        binding.root.setOnClickListener { item?.doAction(listener) }
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding =
        ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var item: Contact? = null
        set(value) {
            // Setting null leaves both image views' visibility and icon as they were and only
            // clears the title.
            field = value

            // App messengers use their own image view; other contacts use the generic one
            if (value != null) {
                ((value is AppMessenger)
                    .ifTrue(binding.chImageIntegrationMessengerApp, binding.chImageIntegrationAnotherApp))
                    .apply { visibility = View.VISIBLE }
                    .also { value.setIcon(it) }
            }

            binding.chTextIntegrationAppName.text = value?.title
        }

    /**
     * Read when the button is tapped and passed to doAction; it may be null.
     */
    var listener: OnIntegrationClickListener? = null

    override fun onDetachedFromWindow() {
        // Clears the Glide request on the messenger image view before the superclass detaches.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
