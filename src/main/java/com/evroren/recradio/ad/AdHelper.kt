/*
 * Returns true only on API 23 (M) and later when RECORD_AUDIO is denied. Earlier versions always
 * give false.
 */
package com.evroren.recradio.ad

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import androidx.core.content.ContextCompat

class AdHelper {
    companion object {
        fun permissionRecordAudioDenied(context: Context) =
            SDK_INT >= M && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
    }
}
