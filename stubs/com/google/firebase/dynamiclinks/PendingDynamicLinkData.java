// Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (Firebase Dynamic Links, not served by Maven Central).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** A resolved dynamic link: the deep link it carries and when it was clicked. */
public class PendingDynamicLinkData {
    private final String deepLink;
    private final long clickTimestamp;

    public PendingDynamicLinkData(String deepLink, long clickTimestamp) {
        this.deepLink = deepLink;
        this.clickTimestamp = clickTimestamp;
    }

    /** The deep link, or null when the dynamic link had none. */
    public Uri getLink() {
        return deepLink == null ? null : Uri.parse(deepLink);
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }
}
