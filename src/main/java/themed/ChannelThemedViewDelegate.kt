package themed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore
import io.channel.plugin.android.util.ResourceIdUtils

/**
 * The shared body of every ChannelThemedView. The host is the themed view whose resources and
 * theme resolve the values; the target is the view the value is for (the host or one of its
 * children), whose context reads its attribute set. The @JvmName overloads are the names the Java
 * caller uses.
 */
object ChannelThemedViewDelegate {
    @JvmStatic
    @ColorInt
    fun getThemedColor(host: View, target: View, colorSpec: ColorSpec): Int = when (colorSpec) {
        is ColorSpec.Argb -> colorSpec.color
        is ColorSpec.Semantic -> ContextCompat.getColor(appearanceContext(host), colorSpec.colorResId)
    }

    /**
     * A resource reference is resolved under the current appearance and a literal colour is taken
     * as written; without the attribute the default is resolved.
     */
    @JvmStatic
    @JvmName("getThemedArgbColor")
    fun getThemedColor(
        host: View,
        target: View,
        attributeSet: AttributeSet,
        @StyleableRes styleableResId: IntArray,
        @StyleableRes index: Int,
        defaultValue: ColorSpec
    ): ColorSpec.Argb {
        val typedArray = target.context.obtainStyledAttributes(attributeSet, styleableResId)
        try {
            val resId = typedArray.getResourceId(index, 0)
            return ColorSpec.Argb(
                when {
                    resId != 0 -> getThemedColor(host, target, ColorSpec.Semantic(resId))
                    typedArray.hasValue(index) -> typedArray.getColor(index, 0)
                    else -> getThemedColor(host, target, defaultValue)
                }
            )
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Null unless the attribute names a colour resource, so callers keep what the platform parsed.
     */
    @JvmStatic
    @JvmName("getThemedSemanticColor")
    fun getThemedColor(host: View, target: View, attributeSet: AttributeSet, @AttrRes attributeId: Int): ColorSpec.Semantic? =
        (getThemedResourceIdFrom(host, target, attributeSet, attributeId) as? ColorResourceId)
            ?.let { ColorSpec.Semantic(it.resId) }

    @JvmStatic
    fun getThemedDrawable(host: View, target: View, @DrawableRes drawableResId: Int): Drawable? =
        ContextCompat.getDrawable(appearanceContext(host), drawableResId)

    @JvmStatic
    fun getThemedResourceIdFrom(host: View, target: View, attributeSet: AttributeSet, @AttrRes attributeId: Int): ResourceId? =
        ResourceIdUtils.getResourceId(target.context, attributeSet, attributeId)

    @JvmStatic
    fun getThemedStateColorList(host: View, target: View, @ColorRes colorResId: Int): ColorStateList? =
        ContextCompat.getColorStateList(appearanceContext(host), colorResId)

    /**
     * Any resource kind is taken, since a colour state list reads as a DrawableResourceId.
     */
    @JvmStatic
    @JvmName("getThemedStateColorListFrom")
    fun getThemedStateColorList(host: View, target: View, attributeSet: AttributeSet, @AttrRes attributeId: Int): ColorStateList? =
        getThemedResourceIdFrom(host, target, attributeSet, attributeId)
            ?.let { getThemedStateColorList(host, target, it.resId) }

    /**
     * Replaces the background the platform read from android:background with the themed one; a
     * missing set or attribute leaves the target untouched.
     */
    @JvmStatic
    fun overrideBackground(host: View, target: View, attributeSet: AttributeSet?) {
        when (val resId = attributeSet?.let { getThemedResourceIdFrom(host, target, it, android.R.attr.background) }) {
            is ColorResourceId -> target.setBackgroundColor(getThemedColor(host, target, ColorSpec.Semantic(resId.resId)))
            is DrawableResourceId -> target.background = getThemedDrawable(host, target, resId.resId)
            null -> Unit
        }
    }

    /**
     * The host's context with its night mode taken from AppearanceStore instead of the device, so
     * values-night applies exactly when the appearance is DARK. The host's theme is copied in so
     * theme attributes inside colours and drawables still resolve.
     */
    private fun appearanceContext(host: View): Context {
        val night = if (AppearanceStore.getCurrentAppearance() == Appearance.DARK) {
            Configuration.UI_MODE_NIGHT_YES
        } else {
            Configuration.UI_MODE_NIGHT_NO
        }
        val config = Configuration(host.resources.configuration)
        config.uiMode = night or (config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        return host.context.createConfigurationContext(config).apply { theme.setTo(host.context.theme) }
    }
}
