// Stand-in for com.onesignal.OSNotification (OneSignal push SDK 4.x, not served by Maven Central).
package com.onesignal;

import org.json.JSONObject;

/** One received push: its id, title, body and the app's own key/value data. */
public class OSNotification {
    private final String notificationId;
    private final String title;
    private final String body;
    private final JSONObject additionalData;

    public OSNotification(String notificationId, String title, String body, JSONObject additionalData) {
        this.notificationId = notificationId;
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /** The custom data sent with the push, or null when there was none. */
    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
