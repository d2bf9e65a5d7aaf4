// Stand-in for com.onesignal.OSNotificationOpenedResult (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

/** The notification the user opened. */
public class OSNotificationOpenedResult {
    private final OSNotification notification;

    public OSNotificationOpenedResult(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }
}
