/*
 * Declares the lookups every themed view must provide. Each lookup is a member extension on View,
 * so callers use it only inside an implementing class or its scope. It takes the target view as
 * receiver, while the implementer acts as owner.
 */
package io.channel.plugin.android.view.base

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ResourceId

interface ChannelThemedView {
    /**
     * Returns a resolved color int ready for platform setters.
     */
    @ColorInt
    fun View.getThemedColor(colorSpec: ColorSpec): Int
    /**
     * Reads one entry of a styleable array and always yields a concrete ARGB spec, taking a
     * default for when the entry cannot supply one.
     */
    fun View.getThemedColor(
        attributeSet: AttributeSet,
        @StyleableRes styleableResId: IntArray,
        @StyleableRes index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb
    /**
     * Unlike the styleable overload, this one can return null, and it returns a semantic spec
     * rather than a concrete color.
     */
    fun View.getThemedColor(attributeSet: AttributeSet, @AttrRes attributeId: Int): ColorSpec.Semantic?
    fun View.getThemedDrawable(@DrawableRes drawableResId: Int): Drawable?
    fun View.getThemedResourceIdFrom(attributeSet: AttributeSet, @AttrRes attributeId: Int): ResourceId?
    fun View.getThemedStateColorList(@ColorRes colorResId: Int): ColorStateList?
    fun View.getThemedStateColorList(attributeSet: AttributeSet, @AttrRes attributeId: Int): ColorStateList?
    fun View.overrideBackground(attributeSet: AttributeSet?)
}
