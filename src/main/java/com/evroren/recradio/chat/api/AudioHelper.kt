package com.evroren.recradio.chat.api

import android.content.Context
import java.io.File

/**
 * Voice messages the user records are kept under the app's files, one file per client id.
 */
object AudioHelper {

    fun createFileName(context: Context, clientId: String): String {
        val dir = File(context.filesDir, "chat_audio")
        dir.mkdirs()
        return File(dir, "$clientId.m4a").path
    }

    /**
     * The recorded file of the message, or null when there is none.
     */
    fun getAudioFile(context: Context, clientId: String): File? =
            File(createFileName(context, clientId)).takeIf { it.exists() }
}
