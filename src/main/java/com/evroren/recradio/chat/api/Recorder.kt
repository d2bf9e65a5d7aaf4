package com.evroren.recradio.chat.api

import android.content.Context
import android.media.MediaRecorder
import android.os.Build
import timber.log.Timber
import java.io.File

/**
 * Records one voice message from the microphone into the file named after its client id
 * (AudioHelper). A recording shorter than minDuration milliseconds is dropped when it stops.
 */
class Recorder(
    private val context: Context,
    val fileName: String,
    private val minDuration: Long
) {
    private var mediaRecorder: MediaRecorder? = null

    private val file: File = AudioHelper.createAudioFile(context, fileName)

    /**
     * Milliseconds recorded so far, as the caller's timer counts them.
     */
    private var time: Long = 0

    private var run = false

    /**
     * The finished recording, or null while recording, when it failed or was too short.
     */
    var audioFile: File? = null
        private set

    fun isRun(): Boolean = run

    fun setTime(time: Long) {
        this.time = time
    }

    fun startRecord() {
        val recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            mediaRecorder = recorder
            run = true
        } catch (e: Exception) {
            Timber.e(e, "voice message recording failed")
            recorder.release()
        }
    }

    fun stopRecord() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        run = false
        var stopped = true
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded yet.
            stopped = false
        } finally {
            recorder.release()
        }
        if (stopped && time >= minDuration && file.isFile) {
            audioFile = file
        } else {
            file.delete()
        }
    }
}
