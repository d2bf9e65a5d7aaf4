// Stand-in for com.onesignal.OSNotificationReceivedEvent (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

/**
 * A push handed to OSRemoteNotificationReceivedHandler. complete() says whether it is shown:
 * with the notification to show it, with null to drop it; only the first call counts.
 */
public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private boolean completed;
    private OSNotification displayed;

    public OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    public synchronized void complete(OSNotification notificationToDisplay) {
        if (completed) {
            return;
        }
        completed = true;
        displayed = notificationToDisplay;
    }

    public synchronized boolean isComplete() {
        return completed;
    }

    /** What complete() chose to show, or null when it dropped the push (or was not called). */
    public synchronized OSNotification getDisplayedNotification() {
        return displayed;
    }
}
