// Stand-in for com.onesignal.OSSubscriptionStateChanges (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

/** The subscription state before and after a change. */
public class OSSubscriptionStateChanges {
    private final OSSubscriptionState from;
    private final OSSubscriptionState to;

    public OSSubscriptionStateChanges(OSSubscriptionState from, OSSubscriptionState to) {
        this.from = from;
        this.to = to;
    }

    public OSSubscriptionState getFrom() {
        return from;
    }

    public OSSubscriptionState getTo() {
        return to;
    }
}
