package com.evroren.recradio.chat.api

import android.content.Context
import java.io.File

/**
 * Where the voice messages recorded here are kept: one file per message, named after its client
 * id, in the app's private files.
 */
object AudioHelper {
    private const val AUDIO_DIR = "chat_audio"
    private const val AUDIO_EXTENSION = ".aac"

    /**
     * The file a recording with this name is written to; its folder is created if missing.
     */
    @JvmStatic
    fun createAudioFile(context: Context, name: String): File {
        val dir = File(context.filesDir, AUDIO_DIR)
        dir.mkdirs()
        return File(dir, name + AUDIO_EXTENSION)
    }

    /**
     * The recorded file of this message, or null when there is none (e.g. recorded on another
     * device, or removed).
     */
    @JvmStatic
    fun getAudioFile(context: Context, name: String): File? {
        val file = File(File(context.filesDir, AUDIO_DIR), name + AUDIO_EXTENSION)
        return if (file.isFile) file else null
    }

    /**
     * The file's bytes, or null without a readable file.
     */
    @JvmStatic
    fun fileToBytes(file: File?): ByteArray? {
        return try {
            file?.readBytes()
        } catch (e: Exception) {
            null
        }
    }
}
