package io.channel.plugin.android.example

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs the example under Robolectric, its host here: `mvn -B test-compile exec:exec@example`. */
@RunWith(RobolectricTestRunner::class)
class ExampleRunner {
    @Test
    fun run() = Example.run()
}
