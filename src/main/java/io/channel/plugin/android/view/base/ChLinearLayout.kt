/*
 * A LinearLayout whose color, drawable and resource lookups all go to ChannelThemedViewDelegate,
 * and whose background color is accepted only as a ColorSpec. Every ChannelThemedView member
 * forwards two views to the delegate: this layout as owner and its own View receiver. Code in the
 * class can therefore resolve values either for itself or for a child. With XML attributes, the
 * background is handed to the delegate once at construction; later changes go through the
 * ColorSpec overload.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.errorprone.annotations.DoNotCall
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

open class ChLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ChannelThemedView {
    /**
     * Init runs after LinearLayout's constructor has applied the attributes, so the delegate acts
     * on a fully built view. Without attributes nothing is overridden here.
     */
    init {
        attrs?.let { overrideBackground(it) }
    }

    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChLinearLayout, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChLinearLayout, this, attributeSet, styleableResId, index, defaultValue)

    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChLinearLayout, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChLinearLayout, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChLinearLayout, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChLinearLayout, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChLinearLayout, this, attributeSet, attributeId)

    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChLinearLayout, this, attributeSet)
    }

    /**
     * use colorSpec
     */
    @Deprecated(
        message = "use colorSpec",
        replaceWith = ReplaceWith("setBackgroundColor(ColorSpec)")
    )
    /**
     * The method is final and flagged, so project code must pass a ColorSpec, while the framework
     * can still reach the platform behaviour through super.
     */
    @DoNotCall
    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    fun setBackgroundColor(colorSpec: ColorSpec) {
        // Calls super rather than the flagged overload. The layout itself is the implicit receiver
        // that turns the spec into a color int.
        super.setBackgroundColor(getThemedColor(colorSpec))
    }
}
