/*
 * Gives a CardView the channel theming methods; each override forwards to
 * ChannelThemedViewDelegate, passing this card first and the receiver view second. Because they
 * are member extensions, they can be called on any view in this class's scope, such as a child,
 * and the card is still the first argument. setCardBackgroundColor(ColorSpec) resolves a spec to a
 * colour int through that path before handing it to CardView.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

/**
 * No overrideBackground in init: the card draws its rounded shape and shadow as its background, so
 * its colour is themed through setCardBackgroundColor instead.
 */
open class ChCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), ChannelThemedView {
    /**
     * this@ChCardView is the card whatever view the call is made on; this is that receiver view.
     */
    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChCardView, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChCardView, this, attributeSet, styleableResId, index, defaultValue)

    /**
     * Returns a Semantic spec or null, where the styleable overload returns Argb and falls back to
     * a default.
     */
    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChCardView, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChCardView, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChCardView, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChCardView, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChCardView, this, attributeSet, attributeId)

    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChCardView, this, attributeSet)
    }

    /**
     * The spec becomes a plain int when this is called, so the card keeps that value afterwards.
     */
    fun setCardBackgroundColor(colorSpec: ColorSpec) {
        // getThemedColor returns Int, so this picks CardView's Int overload rather than calling
        // itself again.
        setCardBackgroundColor(getThemedColor(colorSpec))
    }
}
