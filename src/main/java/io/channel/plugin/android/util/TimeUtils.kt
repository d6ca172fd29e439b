package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.open.option.Language
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Today's messages show only their time of day; older ones show their date. Both are written
     * in the given language, which may differ from the device's; without one, in the device's.
     */
    @JvmStatic
    fun formatRelativeDatetime(context: Context, timestamp: Long, language: Language?): String {
        val locale = language?.let { Locale(it.code) } ?: Locale.getDefault()
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        val isToday = now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
        val format = if (isToday) {
            DateFormat.getTimeInstance(DateFormat.SHORT, locale)
        } else {
            DateFormat.getDateInstance(DateFormat.MEDIUM, locale)
        }
        return format.format(Date(timestamp))
    }
}
