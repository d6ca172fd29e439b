/*
 * Gives a FrameLayout the channel theming methods, each resolved through
 * ChannelThemedViewDelegate. Built from XML attributes, it themes its own background during
 * construction; built in code with no attributes, it keeps the plain one. Being member extensions,
 * the methods can be called on any view, such as a child, with this layout still passed as the
 * first argument.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

/**
 * Same delegate forwarding as ChLinearLayout, with this layout as host and the receiver as target.
 */
open class ChFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ChannelThemedView {
    /**
     * Kotlin init runs after FrameLayout's constructor has finished reading attrs, so this comes
     * after any background that constructor applied.
     */
    init {
        // As in ChLinearLayout, only a layout inflated from XML gets its background themed.
        attrs?.let { overrideBackground(it) }
    }

    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChFrameLayout, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChFrameLayout, this, attributeSet, styleableResId, index, defaultValue)

    /**
     * Returns a Semantic spec or null, where the styleable overload returns Argb with a default.
     */
    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChFrameLayout, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChFrameLayout, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChFrameLayout, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChFrameLayout, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChFrameLayout, this, attributeSet, attributeId)

    /**
     * This override stays open, so a subclass's version runs from init before that subclass's own
     * properties are initialised.
     */
    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChFrameLayout, this, attributeSet)
    }
}
