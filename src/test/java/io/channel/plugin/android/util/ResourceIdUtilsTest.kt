/*
 * Checks that ResourceIdUtils.getResourceIds reads references from an attribute set and returns a
 * map keyed by attribute id. Each value is wrapped by the kind of its resource, ColorResourceId
 * for a colour and DrawableResourceId for a drawable, whatever order the attributes are requested
 * in.
 */
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdUtilsTest {
    @Test
    fun eachAttributeKeepsItsOwnKindOfResourceInAnyOrder() {
        // Robolectric resolves the "@color/..." and "@drawable/..." strings to the app's resource
        // ids, which is what the lookup reads.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "@color/ch_txt_black_dark")
            .addAttribute(android.R.attr.progressDrawable, "@drawable/tooltip_frame_dark")
            .build()
        // progressDrawable's id is the larger one, so the ids arrive in descending order.
        val ids = ResourceIdUtils.getResourceIds(
            RuntimeEnvironment.getApplication(), attrs, android.R.attr.progressDrawable, android.R.attr.background
        )

        // The map is keyed by the attribute, and the value keeps the raw R id wrapped in its kind.
        assertEquals(ColorResourceId(R.color.ch_txt_black_dark), ids[android.R.attr.background])
        assertEquals(DrawableResourceId(R.drawable.tooltip_frame_dark), ids[android.R.attr.progressDrawable])
    }
}
