// Stand-in for com.yandex.mobile.ads.common.ImpressionData (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.common;

/** The data of one ad impression. */
public interface ImpressionData {
    String getRawData();
}
