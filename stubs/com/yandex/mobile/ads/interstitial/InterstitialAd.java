// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAd (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** A loaded full-screen ad (the stand-in loader never yields one). */
public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);

    void show(Activity activity);
}
