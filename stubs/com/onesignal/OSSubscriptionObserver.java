// Stand-in for com.onesignal.OSSubscriptionObserver (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

public interface OSSubscriptionObserver {
    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
