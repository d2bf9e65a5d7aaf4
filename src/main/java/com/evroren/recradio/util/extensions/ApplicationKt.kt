/*
 * Registers a call-state listener on the telephony service and calls the given action whenever a
 * call goes idle or starts ringing. On Android 12 and higher it registers a TelephonyCallback on
 * the main executor, and only when listenCalls is true. Older versions always use the deprecated
 * PhoneStateListener and ignore listenCalls. Both paths pass each state through listenCallState,
 * which holds the single filtering rule.
 */
@file:JvmName("ApplicationKt")

package com.evroren.recradio.util.extensions

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager

fun Application.invokeAudioFocusListener(
    listenCalls: Boolean,
    onNeedAction: () -> Unit
) {
    val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (listenCalls) {
            // The callback runs on mainExecutor, so onNeedAction is called on the main thread.
            manager.registerTelephonyCallback(
                mainExecutor,
                object : TelephonyCallback(), TelephonyCallback.CallStateListener {
                    override fun onCallStateChanged(state: Int) {
                        listenCallState(state, onNeedAction)
                    }
                }
            )
        }
    } else {
        // listenCalls is not checked on this branch, so the listener is registered even when the
        // caller passes false.
        invokeDeprecatedAudioFocusListener(manager, onNeedAction)
    }
}

@Suppress("DEPRECATION")
private fun invokeDeprecatedAudioFocusListener(
    manager: TelephonyManager,
    onNeedAction: () -> Unit
) {
    manager.listen(
        object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                listenCallState(state, onNeedAction)
            }
        },
        PhoneStateListener.LISTEN_CALL_STATE
    )
}

private fun listenCallState(
    state: Int,
    onNeedAction: () -> Unit
) {
    when (state) {
        // An off-hook state, meaning an active call, does not trigger the action. Only idle and
        // ringing do.
        TelephonyManager.CALL_STATE_IDLE, TelephonyManager.CALL_STATE_RINGING -> {
            onNeedAction()
        }
    }
}
