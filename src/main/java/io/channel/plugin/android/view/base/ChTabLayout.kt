/*
 * A Material TabLayout that lets the tabIndicatorColor attribute be resolved into a semantic
 * ColorSpec and applied as the selected-tab indicator color. It adds a ColorSpec overload of the
 * indicator setter, which resolves to an int through the delegate and then calls TabLayout. Every
 * ChannelThemedView member forwards to ChannelThemedViewDelegate with this tab layout as owner. No
 * background override runs at construction.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

class ChTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), ChannelThemedView {
    init {
        attrs?.let {
            // Only a semantic spec is applied. If the attribute is absent or does not resolve to
            // one, the indicator keeps whatever TabLayout's constructor set.
            getThemedColor(it, R.attr.tabIndicatorColor)?.let { colorSpec ->
                setSelectedTabIndicatorColor(colorSpec)
            }
        }
    }

    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChTabLayout, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChTabLayout, this, attributeSet, styleableResId, index, defaultValue)

    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChTabLayout, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChTabLayout, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChTabLayout, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChTabLayout, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChTabLayout, this, attributeSet, attributeId)

    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChTabLayout, this, attributeSet)
    }

    /**
     * use colorSpec
     */
    @Deprecated(
        message = "use colorSpec",
        replaceWith = ReplaceWith("setSelectedTabIndicatorColor(ColorSpec)")
    )
    /**
     * This overload is only deprecated, not final or blocked, so calls still compile, with a
     * warning, and reach TabLayout unchanged.
     */
    override fun setSelectedTabIndicatorColor(color: Int) {
        super.setSelectedTabIndicatorColor(color)
    }

    fun setSelectedTabIndicatorColor(colorSpec: ColorSpec) {
        // Calls super directly, so resolving a spec never goes through the deprecated overload.
        super.setSelectedTabIndicatorColor(getThemedColor(colorSpec))
    }
}
