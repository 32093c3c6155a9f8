package com.evroren.recradio.chat.api

import android.content.Context
import java.io.File

/**
 * Where a voice message plays from: the local recording while it exists, else the uploaded url.
 */
class AudioSource(val file: File, val url: String?) {

    val path: String?
        get() = if (file.exists()) file.path else url

    companion object {
        fun of(context: Context, clientId: String, audioUrl: String?): AudioSource =
                AudioSource(File(AudioHelper.createFileName(context, clientId)), audioUrl)
    }
}
