/*
 * Shows a form as a bubble: the first input's label as title, a description telling whether there
 * is one question or how many, and an optional badge. Icon tint and card background come from
 * ColorSelector, bound to this view each time it attaches, with the binding lifecycle tied to the
 * view.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewBubbleFormBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.selector.ColorSelector

internal class FormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleFormBinding>(context, attrs, defStyleAttr) {
    override fun getBindingLifecycle(): BindingLifecycle = BindingLifecycle.VIEW

    override fun initBinding(): ChViewBubbleFormBinding {
        return ChViewBubbleFormBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The color binding is registered on every attach, so colors follow the current color set
     * while the view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ColorSelector
            .bindFormSubmitButtonColorSet(context) { colorSet ->
                binding.chImageBubbleForm.setTint(colorSet.textColor)
                binding.chCardBubbleForm.setCardBackgroundColor(colorSet.backColor)
            }
            .bind(this, BindAction.BIND_COLOR)
    }

    fun setItem(form: Form, badgeItem: BadgeItem?) {
        // With no inputs the title is null and the text view is cleared.
        binding.chTextBubbleFormTitle.text = form.inputs.getOrNull(0)?.label
        // Three inputs give the count format filled with 3; zero or one input gives the
        // single-question text.
        binding.chTextBubbleFormDescription.text = if (form.inputs.size > 1) {
            String.format(
                "ch.popup.question_count".translate(context),
                form.inputs.size
            )
        } else {
            "ch.popup.question".translate(context)
        }

        // The badge container is hidden for null, and the when below then picks which inner badge
        // shows for Alert or Unread.
        binding.chLayoutBubbleFormBadge.isGone = badgeItem == null
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleFormUnread.visibility = GONE
                binding.chBadgeBubbleFormAlert.visibility = VISIBLE
                binding.chBadgeBubbleFormAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleFormUnread.visibility = VISIBLE
                binding.chBadgeBubbleFormAlert.visibility = GONE
            }
            null -> {
                binding.chBadgeBubbleFormUnread.visibility = GONE
                binding.chBadgeBubbleFormAlert.visibility = GONE
            }
        }
    }
}
