/*
 * Checks that getSerializableExtraCompat returns a Serializable extra when asked for its stored
 * type, and gives null instead of failing when asked for another type.
 */
package io.channel.plugin.android.util

import android.content.Intent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntentUtilsTest {
    @Test
    fun serializableExtraComesBackOnlyForItsOwnType() {
        val intent = Intent().putExtra("sent", Date(5L))

        assertEquals(Date(5L), intent.getSerializableExtraCompat<Date>("sent"))
        assertNull(intent.getSerializableExtraCompat<String>("sent"))
    }
}
