// Stand-in for com.pelrorio.vast.VASTDispatcher (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTEvent;
import com.pelrorio.vast.model.VASTInline;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fires an ad's VAST tracking URLs for an event. Impression, start, complete and the progress
 * marks ("progress-&lt;seconds&gt;", "progress-&lt;percent&gt;%") fire once; pause, resume, click and
 * error each time. Requests go out on a background thread.
 */
public class VASTDispatcher {
    private final VASTInline ad;
    private final Set<String> sent = Collections.synchronizedSet(new HashSet<>());

    public VASTDispatcher(VASTInline ad) {
        this.ad = ad;
    }

    public void dispatch(String event) {
        if (ad == null || event == null || (firesOnce(event) && !sent.add(event))) {
            return;
        }
        List<String> urls = ad.trackingEvents.get(event);
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (String url : urls) {
            new Thread(() -> ping(url), "VASTDispatcher").start();
        }
    }

    public void onProgress(int seconds) {
        dispatch("progress-" + seconds);
    }

    public void onProgressPercent(int percent) {
        dispatch("progress-" + percent + "%");
    }

    private static boolean firesOnce(String event) {
        return event.equals(VASTEvent.impression) || event.equals(VASTEvent.start)
                || event.equals(VASTEvent.complete) || event.startsWith("progress-");
    }

    private static void ping(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.getResponseCode();
        } catch (Exception ignored) {
            // Tracking is best effort.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
