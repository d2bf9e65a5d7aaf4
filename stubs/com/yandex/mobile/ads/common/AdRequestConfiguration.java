// Stand-in for com.yandex.mobile.ads.common.AdRequestConfiguration (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.common;

/** What to request: the ad unit id. */
public final class AdRequestConfiguration {
    private final String adUnitId;

    private AdRequestConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration(adUnitId);
        }
    }
}
