/*
 * A TimePicker built under a themed context and with its mode toggle hidden. The caller's context
 * is wrapped before the platform constructor runs, so the picker's internal views inflate under
 * the theme returned by getTimePickerStyle. After construction, the toggle is located by its
 * platform resource name rather than by a public id. Color, drawable and resource lookups all
 * forward to ChannelThemedViewDelegate, with this picker as owner.
 */
package io.channel.plugin.android.view.base

import themed.ChannelThemedViewDelegate
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TimePicker
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

/**
 * DiscouragedApi is suppressed for the getIdentifier lookup in init. The view's context is the
 * ContextThemeWrapper, not the context passed in.
 */
@SuppressLint("DiscouragedApi")
class ChTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.timePickerStyle
) : TimePicker(ContextThemeWrapper(context, getTimePickerStyle(context)), attrs, defStyleAttr), ChannelThemedView {
    /**
     * getIdentifier returns 0 when no such id exists, and takeIf then skips the lookup.
     * findViewById can still return null for a layout without the toggle. INVISIBLE keeps the
     * toggle's space in the layout, unlike GONE.
     */
    init {
        // Hide the platform's keyboard/clock mode toggle
        resources.getIdentifier("toggle_mode", "id", "android").takeIf { it != 0 }?.let { id ->
            findViewById<View>(id)?.visibility = View.INVISIBLE
        }
    }

    /**
     * From here on, each override only forwards to the delegate; no theming beyond the context
     * wrap is done in this class.
     */
    override fun View.getThemedColor(colorSpec: ColorSpec): Int =
        ChannelThemedViewDelegate.getThemedColor(this@ChTimePicker, this, colorSpec)

    override fun View.getThemedColor(
        attributeSet: AttributeSet,
        styleableResId: IntArray,
        index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb =
        ChannelThemedViewDelegate.getThemedColor(this@ChTimePicker, this, attributeSet, styleableResId, index, defaultValue)

    override fun View.getThemedColor(attributeSet: AttributeSet, attributeId: Int): ColorSpec.Semantic? =
        ChannelThemedViewDelegate.getThemedColor(this@ChTimePicker, this, attributeSet, attributeId)

    override fun View.getThemedDrawable(drawableResId: Int): Drawable? =
        ChannelThemedViewDelegate.getThemedDrawable(this@ChTimePicker, this, drawableResId)

    override fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, attributeId: Int): ResourceId? =
        ChannelThemedViewDelegate.getThemedResourceIdFrom(this@ChTimePicker, this, attributeSet, attributeId)

    override fun View.getThemedStateColorList(colorResId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChTimePicker, this, colorResId)

    override fun View.getThemedStateColorList(attributeSet: AttributeSet, attributeId: Int): ColorStateList? =
        ChannelThemedViewDelegate.getThemedStateColorList(this@ChTimePicker, this, attributeSet, attributeId)

    override fun View.overrideBackground(attributeSet: AttributeSet?) {
        ChannelThemedViewDelegate.overrideBackground(this@ChTimePicker, this, attributeSet)
    }
}
