// Stand-in for com.yandex.mobile.ads.common.AdRequestError (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.common;

/** Why an ad request brought no ad. */
public class AdRequestError {
    public static final class Code {
        public static final int NO_FILL = 4;

        private Code() {
        }
    }

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
