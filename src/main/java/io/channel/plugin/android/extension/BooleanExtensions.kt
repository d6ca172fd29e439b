/*
 * Picks one of two values by a boolean, as an extension or a plain function.
 */
package io.channel.plugin.android.extension

fun <T> Boolean.ifTrue(whenTrue: T, whenFalse: T): T = if (this) whenTrue else whenFalse

@JvmName("ifTrueOf")
fun <T> ifTrue(condition: Boolean, whenTrue: T, whenFalse: T): T = condition.ifTrue(whenTrue, whenFalse)
