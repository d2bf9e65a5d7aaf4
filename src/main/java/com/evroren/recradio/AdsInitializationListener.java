/*
 * Callback for the ads SDK's initialization; when initialization completes it only calls
 * App.doNothing.
 */
package com.evroren.recradio;

import com.yandex.mobile.ads.common.InitializationListener;

public final class AdsInitializationListener implements InitializationListener {
    @Override
    public final void onInitializationCompleted() {
        App.doNothing();
    }
}
