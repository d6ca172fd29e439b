/*
 * Copies a ViewGroup's children, in index order, into a new list.
 */
package io.channel.plugin.android.extension

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: List<View>
    get() = (0 until childCount).map { getChildAt(it) }
