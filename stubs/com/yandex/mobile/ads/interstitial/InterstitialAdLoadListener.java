// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener (Yandex Mobile Ads SDK, not served by Maven Central).
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(AdRequestError error);
}
