/*
 * Reads a Serializable intent extra as type T on every Android version.
 */
package io.channel.plugin.android.util

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build

import java.io.Serializable

@SuppressLint("InlinedApi")
internal inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(name: String): T? {
    // From API 33, uses the typed overload. Earlier versions use a safe cast, which gives null
    // when the type does not match.
    return if (Build.VERSION.SDK_INT >= 33) {
        getSerializableExtra(name, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as? T
    }
}
