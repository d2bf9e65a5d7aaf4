// Stand-in for com.onesignal.OSSubscriptionState (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

public class OSSubscriptionState {
    private final String userId;
    private final String pushToken;
    private final boolean subscribed;

    public OSSubscriptionState(String userId, String pushToken, boolean subscribed) {
        this.userId = userId;
        this.pushToken = pushToken;
        this.subscribed = subscribed;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean isSubscribed() {
        return subscribed;
    }
}
