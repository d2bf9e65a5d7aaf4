// Stand-in for com.google.android.gms.common.GoogleApiAvailabilityLight (Play services base, not served by Maven Central).
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailabilityLight {
    /** The Play services version this app was built against. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    GoogleApiAvailabilityLight() {
    }

    /**
     * SUCCESS when Play services is installed at minApkVersion or newer, SERVICE_VERSION_UPDATE_REQUIRED
     * when it is older, SERVICE_MISSING when it is not installed at all.
     */
    @SuppressWarnings("deprecation")
    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        try {
            int installed = context.getPackageManager()
                    .getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0).versionCode;
            return installed >= minApkVersion
                    ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
