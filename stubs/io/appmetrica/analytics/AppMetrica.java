// Stand-in for io.appmetrica.analytics.AppMetrica (AppMetrica analytics SDK, not served by Maven Central).
// Plain: activation keeps the config; events are accepted and go nowhere, since no analytics
// service is reachable. Like the SDK, reports made before activate() are ignored.
package io.appmetrica.analytics;

import android.app.Activity;
import android.content.Context;

public final class AppMetrica {
    private static volatile AppMetricaConfig activeConfig;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config must not be null");
        }
        activeConfig = config;
    }

    public static void reportAppOpen(Activity activity) {
    }

    public static void reportEvent(String eventName) {
        reportEvent(eventName, (String) null);
    }

    public static void reportEvent(String eventName, String jsonValue) {
    }

    public static void reportError(String identifier, String message) {
    }
}
