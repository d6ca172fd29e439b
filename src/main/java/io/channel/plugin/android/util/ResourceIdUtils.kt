/*
 * Resolves styled attribute values from an AttributeSet into color or drawable resource ids. Each
 * public entry point funnels into the vararg overload. That overload obtains a TypedArray, maps
 * each attribute to a typed id and recycles the array, returning a ResourceIds built from the map.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.AnyRes
import androidx.annotation.AttrRes

import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

internal object ResourceIdUtils {

    /**
     * Marks an attribute that has no resource reference.
     */
    private const val DEFAULT_RESOURCE_ID = -1

    @JvmStatic
    fun getResourceId(
        context: Context,
        attributeSet: AttributeSet,
        @AttrRes attributeId: Int
    ): ResourceId? {
        val resourceIds =
            getResourceIds(context, attributeSet, listOf(attributeId))

        // Null when the attribute was unset or did not resolve to a resource.
        return resourceIds[attributeId]
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        attributeIds: List<Int>
    ): ResourceIds {
        return getResourceIds(context, attributeSet, *attributeIds.toIntArray())
    }

    // True when the resource resolves to one of the color int value types
    private fun isColorResId(
        @AnyRes resId: Int,
        resources: Resources
    ): Boolean {
        val typeValue = TypedValue()
        resources.getValue(resId, typeValue, true)

        return typeValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typeValue.type <= TypedValue.TYPE_LAST_COLOR_INT
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        vararg attributeIds: Int
    ): ResourceIds {
        // Android requires the attrs array to be sorted ascending, so the TypedArray index follows
        // the sorted order and not the caller's order.
        val typedArray = context.obtainStyledAttributes(attributeSet, attributeIds.sortedArray())
        val resources = context.resources

        val resourceIds = attributeIds
            .asSequence()
            .sorted()
            .mapIndexedNotNull { index, attributeId ->
                val resourceId =
                    typedArray.getResourceId(
                        index,
                        DEFAULT_RESOURCE_ID
                    )
                        .takeIf {
                            it != DEFAULT_RESOURCE_ID
                        }?.let {
                            // The id becomes ColorResourceId if the resolved value is a color int,
                            // and DrawableResourceId for any other type.
                            if (isColorResId(resId = it, resources = resources)) {
                                ColorResourceId(it)
                            } else {
                                DrawableResourceId(it)
                            }
                        } ?: return@mapIndexedNotNull null

                attributeId to resourceId
            }.toMap()

        // Recycled after the mapping is done, since the map reads from the TypedArray.
        typedArray.recycle()

        return ResourceIds(resourceIds)
    }
}
