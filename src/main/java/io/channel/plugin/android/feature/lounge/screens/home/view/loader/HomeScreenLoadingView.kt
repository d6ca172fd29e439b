/*
 * Shows a loading placeholder for the home screen whose brand cover image follows the current
 * channel. When the view is attached to a window, it binds a channel observer to itself. The
 * observer hides the cover when there is no channel or no cover image URL. Otherwise it draws the
 * URL with the cover color parsed into an ARGB color spec.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.bindChannel
import kotlin.jvm.JvmOverloads

internal class HomeScreenLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewHomeScreenLoadingBinding>(context, attrs, defStyleAttr) {
    override fun getBindingLifecycle(): BindingLifecycle = BindingLifecycle.VIEW

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindChannel {
            // This is null when the channel or its coverImageUrl is null, which selects the hidden
            // branch.
            val coverInfo = it?.coverImageUrl?.to(it.coverImageColor)
            if (coverInfo == null) {
                binding.chViewHomeScreenLoadingBrandCoverImage.visibility = View.GONE
            } else {
                binding.chViewHomeScreenLoadingBrandCoverImage.visibility = View.VISIBLE
                binding.chViewHomeScreenLoadingBrandCoverImage.setBrandCover(
                    coverImageUrl = coverInfo.first,
                    color = ColorSpec.Argb(Color.parseColor(coverInfo.second))
                )
            }
        }.bind(this)
    }

    override fun initBinding(): ChViewHomeScreenLoadingBinding {
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // view.
        return ChViewHomeScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
