// Stand-in for com.onesignal.OneSignal (OneSignal push SDK 4.x, not served by Maven Central).
// Plain: it keeps what the app hands it, but with no OneSignal service this device never
// registers, so it has no player id and no notification ever arrives or is opened.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    /** Called when the user opens a notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Called (from the notification service extension) when a push arrives. */
    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event);
    }

    private static Context appContext;
    private static String appId;
    private static LOG_LEVEL logCatLevel = LOG_LEVEL.WARN;
    private static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final List<OSSubscriptionObserver> subscriptionObservers = new ArrayList<>();

    private OneSignal() {
    }

    public static void initWithContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setLogLevel(LOG_LEVEL inLogCatLevel, LOG_LEVEL inVisualLogLevel) {
        logCatLevel = inLogCatLevel;
        visualLogLevel = inVisualLogLevel;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler callback) {
        // No notification is ever opened here, so there is nothing pending to hand over.
        notificationOpenedHandler = callback;
    }

    /** Null until initWithContext has run, as in the SDK. */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) {
            return null;
        }
        return new OSDeviceState(null, false, false);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        if (observer != null && !subscriptionObservers.contains(observer)) {
            subscriptionObservers.add(observer);
        }
    }
}
