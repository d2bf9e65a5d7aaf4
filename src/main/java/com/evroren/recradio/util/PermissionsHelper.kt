/*
 * Checks and requests runtime permissions for audio recording, media storage, notifications,
 * Bluetooth connect and phone state, choosing permission names by API level. Request methods pass
 * fixed request codes, and each result method ignores every other code. A screen can therefore
 * forward every onRequestPermissionsResult call to them and hear back through Listener's granted()
 * or denied(). isReadPhoneStateGranted stores its answer in isPhonePermissionGranted, which
 * generatePermissionArray reads to decide whether Activity-based requests also ask for
 * READ_PHONE_STATE. Until that check runs, the flag stays false and phone state is always added.
 * When a permission is denied, the snackbar methods offer a shortcut to the app settings screen.
 */
package com.evroren.recradio.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.evroren.recradio2.R
import kotlinx.coroutines.flow.MutableStateFlow

object PermissionsHelper {

    /**
     * Request codes. resultRecordAudio and resultWriteExternalStorage each act only when they
     * receive their own code.
     */
    private const val REQUEST_RECORD_AUDIO = 3002
    private const val REQUEST_WRITE_EXTERNAL_STORAGE = 3001
    private const val REQUEST_POST_NOTIFICATIONS = 3003
    /**
     * Starts false and is written only by isReadPhoneStateGranted, so collectors see the last
     * checked state rather than a live one.
     */
    val isPhonePermissionGranted = MutableStateFlow<Boolean>(false)

    interface Listener {
        fun granted()
        fun denied()
    }

    /**
     * Takes a view to match the snackbar action's click signature; both settings handlers just
     * open the app-details screen.
     */
    private fun onRecordAudioSettingsClick(activity: Activity, view: View) {
        IntentHelper.openApplicationSettings(activity)
    }

    private fun onWriteStorageSettingsClick(activity: Activity, view: View) {
        IntentHelper.openApplicationSettings(activity)
    }

    // Adds READ_PHONE_STATE to the request while it is not granted yet.
    private fun generatePermissionArray(permission: String): Array<String> {
        // For RECORD_AUDIO with the flag false, this returns [RECORD_AUDIO, READ_PHONE_STATE];
        // with the flag true, it returns [RECORD_AUDIO].
        val permissionArray = arrayOf<String>(permission)
        return if (!isPhonePermissionGranted.value) {
            arrayOf(permissionArray[0], Manifest.permission.READ_PHONE_STATE)
        } else {
            permissionArray
        }
    }

    @JvmStatic
    fun isBluetoothGranted(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 31) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            PackageManager.PERMISSION_GRANTED
        } == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isPostNotificationGranted(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val postNotificationPermission = ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            )
            postNotificationPermission == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    @JvmStatic
    fun isReadPhoneStateGranted(context: Context): Boolean {
        val readPhonePermission: Int
        var testBool = false
        // From API 31, the real grant is read; on older versions, phone state is treated as
        // granted. Either way the flag is updated as a side effect, which changes what later
        // Activity-based requests ask for.
        if (Build.VERSION.SDK_INT >= 31) {
            readPhonePermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_PHONE_STATE)
            isPhonePermissionGranted.value = readPhonePermission == PackageManager.PERMISSION_GRANTED
            testBool = readPhonePermission == PackageManager.PERMISSION_GRANTED
        } else {
            isPhonePermissionGranted.value = true
            testBool = true
            return testBool
        }
        return testBool
    }

    @JvmStatic
    fun isRecordAudioGranted(context: Context): Boolean {
        // Checked the same way on every API level, with no version branch.
        val recordAudioPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        )
        return recordAudioPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isWriteExternalStorageGranted(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            val writeExternalPermission = ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readExternalPermission = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            )

            writeExternalPermission == PackageManager.PERMISSION_GRANTED &&
                    readExternalPermission == PackageManager.PERMISSION_GRANTED
        }


    @JvmStatic
    fun requestPostNotifications(activity: Activity) {
        // Returns without asking below API 33, where notifications need no request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        ActivityCompat.requestPermissions(
            activity, generatePermissionArray(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_POST_NOTIFICATIONS
        )
    }

    /**
     * This Fragment variant asks only for RECORD_AUDIO and never adds READ_PHONE_STATE. The result
     * arrives in the fragment's own onRequestPermissionsResult.
     */
    fun requestRecordAudio(fragment: Fragment) {
        fragment.requestPermissions(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_RECORD_AUDIO
        )
    }

    @JvmStatic
    fun requestRecordAudio(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, generatePermissionArray(Manifest.permission.RECORD_AUDIO),
            REQUEST_RECORD_AUDIO
        )
    }

    @JvmStatic
    fun requestWriteExternalStorage(fragment: Fragment) {
        // Uses the same API split as isWriteExternalStorageGranted, so the request and the later
        // check ask about the same permissions.
        fragment.requestPermissions(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            },
            REQUEST_WRITE_EXTERNAL_STORAGE
        )
    }

    private fun getDenied(permissions: Array<String>, grantResults: IntArray): List<String> {
        val denied: MutableList<String> = ArrayList()
        // Indexes grantResults by position in permissions. Empty arrays (an interrupted request)
        // never get here: the callers return before, telling the listener nothing.
        for (i in permissions.indices) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                denied.add(permissions[i])
            }
        }
        return denied
    }

    @JvmStatic
    fun resultRecordAudio(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray, listener: Listener
    ) {
        if (requestCode == REQUEST_RECORD_AUDIO) {
            if (grantResults.isEmpty()) return
            val denied = getDenied(permissions, grantResults)
            // Only the RECORD_AUDIO entry decides the outcome; a denied READ_PHONE_STATE added by
            // generatePermissionArray does not lead to denied().
            if (Manifest.permission.RECORD_AUDIO !in denied) {
                listener.granted()
            } else {
                listener.denied()
            }
        }
    }

    @JvmStatic
    fun resultWriteExternalStorage(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray, listener: Listener
    ) {
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            if (grantResults.isEmpty()) return
            val denied = getDenied(permissions, grantResults)
            // Every requested entry must be granted here. With the pre-33 pair, denying either
            // storage permission leads to denied().
            if (denied.isEmpty()) {
                listener.granted()
            } else {
                listener.denied()
            }
        }
    }

    @JvmStatic
    fun showRecordAudioSnackBar(activity: Activity) {
        // The action opens the app's system settings, where the user can grant the permission by
        // hand.
        SnackbarHelper.snackbar(
            activity,
            activity.getString(R.string.record_audio_denied),
            activity.getString(R.string.settings)
        ) { view -> onRecordAudioSettingsClick(activity, view) }
    }

    @JvmStatic
    fun showWriteExternalStorageSnackbar(activity: Activity) {
        // Same pattern as the record-audio snackbar, but with the storage-denied message.
        SnackbarHelper.snackbar(
            activity,
            activity.getString(R.string.write_external_storage_denied),
            activity.getString(R.string.settings)
        ) { view -> onWriteStorageSettingsClick(activity, view) }
    }
}
