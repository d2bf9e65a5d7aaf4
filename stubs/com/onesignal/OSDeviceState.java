// Stand-in for com.onesignal.OSDeviceState (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

/** A snapshot of this device's push registration. */
public class OSDeviceState {
    private final String userId;
    private final boolean subscribed;
    private final boolean notificationPermissionGranted;

    OSDeviceState(String userId, boolean subscribed, boolean notificationPermissionGranted) {
        this.userId = userId;
        this.subscribed = subscribed;
        this.notificationPermissionGranted = notificationPermissionGranted;
    }

    /** The OneSignal player id, or null while the device is not registered. */
    public String getUserId() {
        return userId;
    }
}
