/*
 * A ProgressBar that reads its progress drawable and both tints from XML attributes through
 * ChannelThemedViewDelegate. It applies the themed results after the platform constructor has run.
 * The lookups are made in init with the bar itself as the implicit receiver, so the owner and the
 * target passed to the delegate are the same view. Unlike the layouts, it does not override the
 * background at construction and has no ColorSpec setter.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId

/**
 * The default style attribute is the platform's standard progress bar style, so a bar created from
 * code without a style keeps the usual look.
 */
class ChProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        // Each attribute is applied only when it resolves to a resource id; a null result leaves
        // the value the platform constructor set. For progressDrawable, only a DrawableResourceId
        // is used, and any other kind of resource is ignored.
        attrs?.let {
            (getThemedResourceIdFrom(it, android.R.attr.progressDrawable) as? DrawableResourceId)?.let { resId ->
                progressDrawable = getThemedDrawable(resId.resId)
            }
            // Any resolved resource kind is accepted here, and its id is looked up as a color
            // state list.
            getThemedResourceIdFrom(it, android.R.attr.progressTint)?.let { resId ->
                progressTintList = getThemedStateColorList(resId.resId)
            }
            // Tints the part drawn behind the progress, resolved the same way as the progress
            // tint.
            getThemedResourceIdFrom(it, android.R.attr.progressBackgroundTint)?.let { resId ->
                progressBackgroundTintList = getThemedStateColorList(resId.resId)
            }
        }
    }

    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChProgressBar, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChProgressBar, this, attributeSet, styleableResId, index, defaultValue)

    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChProgressBar, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChProgressBar, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChProgressBar, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChProgressBar, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChProgressBar, this, attributeSet, attributeId)

    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChProgressBar, this, attributeSet)
    }
}
