package io.channel.plugin.android.example

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the example under Robolectric: `mvn -B test-compile exec:exec@example`. */
@RunWith(RobolectricTestRunner::class)
class ExampleRunner {
    @Test
    fun run() {
        println("example: placeholder")
    }
}
