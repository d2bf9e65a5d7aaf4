/*
 * Runs the playback service on top of the playlist library, and adds to it a close action,
 * ad-aware play/pause handling, stream recording, network-driven resume and detection of Bluetooth
 * car audio. onCreate registers the noisy-audio receiver, adds the AudioApi player, starts
 * collecting network results and adds the metadata listener, and onDestroy undoes each of these.
 * Start commands carry the record start and stop actions, and each one also requests Bluetooth
 * profile proxies whose listener sets the car state. The recording flag is shared between the copy
 * thread and stopRecord, which may be called from another thread.
 */
package com.evroren.recradio.service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.devbrackets.android.playlistcore.components.playlisthandler.PlaylistHandler
import com.devbrackets.android.playlistcore.data.RemoteActions
import com.devbrackets.android.playlistcore.service.BasePlaylistService
import com.evroren.recradio.App
import com.evroren.recradio.ad.AdController
import com.evroren.recradio.components.CorePlaylistHandler
import com.evroren.recradio.components.NotificationUpdater
import com.evroren.recradio.data.model.BasePlaylistUnit
import com.evroren.recradio.data.model.podcast.PodcastTrack
import com.evroren.recradio.data.model.records.Record
import com.evroren.recradio.data.model.stations.Station
import com.evroren.recradio.internet.InternetManager
import com.evroren.recradio.internet.NetworkResult
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.service.api.AudioApi
import com.evroren.recradio.util.PermissionsHelper
import com.evroren.recradio.util.manager.BluetoothStateManager
import com.evroren.recradio.util.manager.MetaManager
import com.evroren.recradio.util.manager.PlaylistManager
import com.evroren.recradio.util.manager.record.RecordManager
import com.evroren.recradio.util.manager.record.RecordsUtils
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class MediaService : BasePlaylistService<BasePlaylistUnit, PlaylistManager>() {

    private val receiver = MediaReceiver()
    private val internetCallback by lazy { InternetManager(this) }
    /**
     * Shared between the copy thread and stopRecord callers, and clearing it ends the copy loop
     * before the next byte is written.
     */
    private val recording = AtomicBoolean(false)
    /**
     * Path of the latest recording; it is replaced on each start.
     */
    private var currentTrack: File? = null

    /**
     * Each call starts its own thread. Only a Station item is recorded; for any other item, or on
     * any thrown error, the thread goes straight to stopRecord.
     */
    private fun startRecord() {
        val thread = Thread {
            try {
                val item = playlistManager.currentItem
                if (item is Station) {
                    // A malformed URL or an IO failure here lands in the outer catch, which resets
                    // the recording state and logs the error.
                    val url = URL(item.getStream320())
                    val inputStream = url.openStream()
                    var outStream: FileOutputStream? = null
                    try {
                    // The flag is set before RecordManager is notified, so that listener reads
                    // true.
                    recording.set(true)
                    RecordManager.getInstance().onStateChanged(recording.get())
                    currentTrack = RecordsUtils.getPathForRecordings(item.prefix)
                    // With append set to false, an existing file at this path is truncated.
                    outStream = FileOutputStream(currentTrack, false)
                    var byte: Int
                    // Bytes are copied one at a time, and the loop ends only at end of stream (-1)
                    // or once the flag is cleared.
                    while (inputStream.read().also { byte = it } != -1) {
                        if (!recording.get()) break
                        outStream.write(byte)
                    }
                    } finally {
                        // Both streams close however the copy ends.
                        outStream?.close()
                        inputStream.close()
                    }
                }
                // After a normal end or a break, the state is reset. When stopped by command,
                // RecordManager therefore hears false twice: once from the command and once from
                // here.
                stopRecord()
            } catch (t: Throwable) {
                stopRecord()
                Timber.e(t)
            }
        }
        thread.start()
    }

    /**
     * Clearing the flag is the only thing that stops a running copy loop.
     */
    private fun stopRecord() {
        recording.set(false)
        RecordManager.getInstance().onStateChanged(recording.get())
    }

    /**
     * On Android 12 (S) and above, the foreground state ends only when forced, as by the close
     * action. Below S, every call goes through.
     */
    override fun endForeground(force: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || force) {
            super.endForeground(force)
        }
    }

    override val playlistManager: PlaylistManager
        get() = App.playlistManager

    /**
     * A null or empty action is reported as unhandled. The close and play/pause actions are
     * handled here and return true, and all other actions go to the base class.
     */
    override fun handleRemoteAction(action: String?, bundle: Bundle?): Boolean {
        if (action.isNullOrEmpty()) return false

        Timber.d("handleRemoteAction: $action")

        when (action) {
            "com.evroren.recradio.close_notification_player" -> {
                if (AdController.getInstance().isPlaying) AdController.getInstance().forceSkipAd()
                playlistHandler.stop()
                playlistHandler.tearDown()
                endForeground(true)
                return true
            }
            RemoteActions.ACTION_PLAY_PAUSE -> {
                // Branch order matters: ad states are checked before content. Records and podcasts
                // are paused, so they can resume, while any other playing item is stopped.
                // Anything not playing is resumed.
                when {
                    AdController.getInstance().isPaused -> {
                        PlayHelper.getInstance().resume()
                    }
                    AdController.getInstance().isPlaying -> {
                        PlayHelper.getInstance().pause()
                    }
                    PlayHelper.getInstance().isPlaying &&
                            (PlayHelper.getInstance().currentTrack is Record ||
                                    PlayHelper.getInstance().currentTrack is PodcastTrack) -> {
                        PlayHelper.getInstance().pause()
                    }
                    PlayHelper.getInstance().isPlaying -> {
                        PlayHelper.getInstance().stop()
                    }
                    else -> {
                        PlayHelper.getInstance().resume()
                    }
                }
                return true
            }
        }
        return super.handleRemoteAction(action, bundle)
    }

    override fun newPlaylistHandler(): PlaylistHandler<BasePlaylistUnit> {
        val applicationContext = applicationContext
        // Lets the image provider ask the handler to refresh the media controls.
        val advImageCallback: () -> Unit = { playlistHandler.updateMediaControls() }
        val mediaImageProvider =
            MediaImageProvider(applicationContext, advImageCallback)

        val builder = CorePlaylistHandler.Builder(
            applicationContext,
            MediaService::class.java,
            playlistManager,
            mediaImageProvider
        )

        // These replace the library defaults; the session provider handles the custom close
        // action, and the controls provider adds the close button.
        builder.setMediaSessionProvider(RecordMediaSessionProvider(applicationContext, MediaService::class.java))
        builder.setNotificationProvider(RecordPlaylistNotificationProvider(applicationContext))
        builder.setMediaControlsProvider(RecordMediaControlsProvider(applicationContext))

        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // MediaReceiver pauses playback when this broadcast arrives.
        registerReceiver(receiver, IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        // Every player in this list is released and the list cleared in onDestroy.
        playlistManager.mediaPlayers.add(AudioApi.newInstance(this))

        // listen network for pause/resume
        internetCallback.registerCallback()
        (application as App).applicationScope.launch {
            internetCallback.result.collectLatest {
                when (it) {
                    NetworkResult.CONNECTED -> {
                        // isPlaying is only set on a disconnect, so a reconnect resumes playback
                        // only if it was playing when the network dropped; before any disconnect
                        // it stays false.
                        if (isPlaying) {
                            AudioApi.instance()?.play()
                        }
                    }
                    NetworkResult.DISCONNECTED, NetworkResult.DISCONNECTING -> {
                        // Snapshot of playback taken at disconnect, used by the next CONNECTED
                        // result.
                        isPlaying = playlistManager.isPlaying
                    }
                }
            }
        }
        MetaManager.addListener(metadataListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        internetCallback.unregisterCallback()
        // unregisterReceiver throws if the receiver is not registered, so any error is ignored.
        try { unregisterReceiver(receiver) } catch (ignore: Throwable) {}
        for (mediaPlayer in playlistManager.mediaPlayers) {
            mediaPlayer.release()
        }
        playlistManager.mediaPlayers.clear()
        // Closes the Bluetooth proxies kept open by the listeners created in onStartCommand.
        BluetoothServiceListener.closeAll()
        MetaManager.removeListener(metadataListener)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action?.let {
            if (!TextUtils.isEmpty(it)) {
                when {
                    it == "record_manager.start_record" -> startRecord()
                    it == "record_manager.stop_record" -> stopRecord()
                }
            }
        }
        (App.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).run {
            val listener = BluetoothServiceListener()
            try {
                adapter.getProfileProxy(this@MediaService, listener, BluetoothProfile.HEADSET)
                adapter.getProfileProxy(this@MediaService, listener, BluetoothProfile.A2DP)
            } catch (ignore: Exception) {}
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun stop() { stopSelf() }


    class BluetoothServiceListener : BluetoothProfile.ServiceListener {
        companion object {
            /**
             * Only devices in the connected state are queried.
             */
            private val states = intArrayOf(BluetoothProfile.STATE_CONNECTED)

            /** The newest proxy of each profile, kept open so that its disconnect is heard. */
            private val openProxies = HashMap<Int, BluetoothProfile>()

            /**
             * Closes every kept proxy and empties the map, so a later connect starts fresh.
             */
            fun closeAll() {
                for ((profile, proxy) in openProxies) closeProxy(profile, proxy)
                openProxies.clear()
            }

            private fun closeProxy(profile: Int, proxy: BluetoothProfile) {
                try {
                    (App.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
                        .adapter?.closeProfileProxy(profile, proxy)
                } catch (ignore: Exception) {}
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServiceConnected(profile: Int, bluetoothProfile: BluetoothProfile) {
            // put returns the previous proxy for this profile, which is closed if it is a
            // different object, so at most one stays open per profile.
            openProxies.put(profile, bluetoothProfile)?.takeIf { it !== bluetoothProfile }?.let { closeProxy(profile, it) }
            // Without Bluetooth permission, the car state is set to false and no devices are
            // queried.
            if (!PermissionsHelper.isBluetoothGranted(App.context)) {
                BluetoothStateManager.toggleCarState(false)
                return
            }
            val devices = bluetoothProfile.getDevicesMatchingConnectionStates(states)
            // Each connected device sets the state in turn, so the last one decides; for example,
            // a car unit followed by a headset leaves it false. With no connected devices, the
            // state is left unchanged.
            for (device in devices) {
                when (device.bluetoothClass.deviceClass) {
                    BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> {
                        BluetoothStateManager.toggleCarState(true)
                    }
                    else -> BluetoothStateManager.toggleCarState(false)
                }
            }
        }

        /**
         * Losing a profile service always clears the car state.
         */
        override fun onServiceDisconnected(profile: Int) {
            BluetoothStateManager.toggleCarState(false)
        }
    }

    /**
     * Service broadcast receiver for controlling play after hardware detach,
     * like headsets jack detach.
     */
    inner class MediaReceiver: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Timber.d("MediaReceiver: onReceive: ${intent.action}; ${playlistManager.isPlaying}")
            when (intent.action) {
                // The pause is only requested while playing, so an unplug while stopped changes
                // nothing.
                android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                    val mediaManager = playlistManager
                    if (mediaManager.isPlaying) {
                        PlayHelper.getInstance().pause()
                    }
                }
            }
        }
    }

    /**
     * Written on network loss and read on reconnect, inside the collector started in onCreate.
     */
    private var isPlaying = false

    /**
     * The cast throws ClassCastException if the playlist handler does not implement
     * NotificationUpdater.
     */
    private val metadataListener: MetaManager.Listener = object : MetaManager.Listener {
        override fun onTracksUpdated() {
            (playlistHandler as NotificationUpdater).updateNotificationDataOnTrackUpdate()
        }
    }
}
