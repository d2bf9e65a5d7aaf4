// Stand-in for com.yandex.mobile.ads.common.AdError (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.common;

/** Why a loaded ad could not be shown. */
public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
