/*
 * Checks that MessageInputButton puts its inflated layout in as its first child and that the
 * layout shows the hint text.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageInputButtonTest {
    @Test
    fun buttonShowsTheHintOfItsLayout() {
        val button = MessageInputButton(RuntimeEnvironment.getApplication())
        assertEquals(button.binding.root, button.getChildAt(0))
        assertEquals("Write a message", button.binding.root.text.toString())
    }
}
