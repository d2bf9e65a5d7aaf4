package com.evroren.recradio.ad

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import com.bumptech.glide.load.resource.bitmap.c

class AdHelper {
    companion object {
        /**
         * Below API 23 (M) the check is skipped and the result is always false.
         */
        fun permissionRecordAudioDenied(context: Context) =
            SDK_INT >= M && c.y(context) == PackageManager.PERMISSION_DENIED
    }
}
