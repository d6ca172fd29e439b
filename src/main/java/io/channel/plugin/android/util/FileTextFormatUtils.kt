package io.channel.plugin.android.util

import android.content.Context
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.entity.MessageFile

object FileTextFormatUtils {
    /**
     * One file is named as is; several are named by the first and a count of the others, so the
     * text stays one short line.
     */
    @JvmStatic
    fun formatPlainTextMessage(context: Context, files: List<MessageFile>): String {
        val first = files.first().name
        return if (files.size == 1) {
            first
        } else {
            String.format("ch.chat.message.files".translate(context), first, files.size - 1)
        }
    }
}
