// Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoader (Yandex Mobile Ads SDK, not served by Maven Central).
// Plain: no ad network is reachable, so every load ends in onAdFailedToLoad with "no fill",
// delivered on the main thread like the SDK's callbacks.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        mainHandler.post(() -> {
            InterstitialAdLoadListener current = listener;
            if (current != null) {
                current.onAdFailedToLoad(new AdRequestError(AdRequestError.Code.NO_FILL,
                        "No ad for " + configuration.getAdUnitId()));
            }
        });
    }
}
