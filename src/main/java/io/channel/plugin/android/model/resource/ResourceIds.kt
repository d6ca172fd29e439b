package io.channel.plugin.android.model.resource

import androidx.annotation.AttrRes

/**
 * The resources read from an attribute set, keyed by attribute id. An attribute that was unset or
 * not a resource reference has no entry.
 */
class ResourceIds(private val ids: Map<Int, ResourceId>) {
    operator fun get(@AttrRes attributeId: Int): ResourceId? = ids[attributeId]
}
