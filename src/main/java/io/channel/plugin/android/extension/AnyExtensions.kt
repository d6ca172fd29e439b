/*
 * Returns the receiver unless it is null, else the fallback.
 */
package io.channel.plugin.android.extension

fun <T : Any> T?.orElse(other: T): T = this ?: other
