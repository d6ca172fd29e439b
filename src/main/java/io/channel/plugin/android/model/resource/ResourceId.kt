package io.channel.plugin.android.model.resource

import androidx.annotation.AnyRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * A resource an attribute points to, split by kind so callers load colours and drawables with the
 * matching lookup.
 */
sealed class ResourceId {
    @get:AnyRes
    abstract val resId: Int
}

/**
 * A resource whose value is a colour int.
 */
data class ColorResourceId(@ColorRes override val resId: Int) : ResourceId()

/**
 * Any other resource, colour state lists included.
 */
data class DrawableResourceId(@DrawableRes override val resId: Int) : ResourceId()
