/*
 * Handles Bluetooth connection-state broadcasts, but only while the playlist is playing. It stores
 * the new state in BluetoothStateManager and pauses playback, whether the device connected or
 * disconnected.
 */
package com.evroren.recradio.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evroren.recradio.App
import com.evroren.recradio.play.PlayHelper
import com.evroren.recradio.util.manager.BluetoothStateManager
import timber.log.Timber

class BluetoothConnectionStateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("BluetoothConnectionStateReceiver: $intent; ${App.playlistManager.isPlaying}")
        val action = intent.action
        if (action == null) return
        Timber.d("BluetoothConnectionStateReceiver: $action; ${App.playlistManager.isPlaying}")
        // When nothing is playing, the connection state is not recorded at all.
        if (!App.playlistManager.isPlaying) return
        // The extra defaults to -1 when it is absent, which matches neither branch, so the
        // broadcast is ignored.
        when (intent.getIntExtra(
            BluetoothAdapter.EXTRA_CONNECTION_STATE,
            -1
        )) {
            BluetoothAdapter.STATE_DISCONNECTED -> {
                BluetoothStateManager.toggleBluetoothState(false)
                PlayHelper.getInstance().pause()
            }
            BluetoothAdapter.STATE_CONNECTED -> {
                BluetoothStateManager.toggleBluetoothState(true)
                PlayHelper.getInstance().pause()
            }
        }
    }
}
