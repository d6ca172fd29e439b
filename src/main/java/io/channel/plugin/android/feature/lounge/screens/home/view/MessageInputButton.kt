/*
 * Wraps the message input button layout as a BaseView subclass, adding no behavior beyond
 * inflating that layout.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewMessageInputButtonBinding

import io.channel.plugin.android.base.view.BaseView

class MessageInputButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewMessageInputButtonBinding>(context, attributeSet, defStyleAttr) {

    /**
     * Inflates with attachToParent true, so the layout's root becomes a child of this view.
     */
    override fun initBinding(): ChViewMessageInputButtonBinding =
        ChViewMessageInputButtonBinding.inflate(LayoutInflater.from(context), this, true)
}
