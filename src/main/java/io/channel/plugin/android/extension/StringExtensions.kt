package io.channel.plugin.android.extension

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils

/**
 * The receiver is a string key such as "ch.popup.question"; the text is in SettingsStore's
 * current language.
 */
fun String.translate(context: Context): String = ResUtils.getString(context, this)
