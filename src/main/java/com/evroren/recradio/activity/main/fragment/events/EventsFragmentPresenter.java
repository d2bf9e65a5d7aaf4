package com.evroren.recradio.activity.main.fragment.events;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

public class EventsFragmentPresenter extends EventsFragmentContract.Presenter {

    /**
     * The events page is a full site with scripts and embedded video, laid out for the screen
     * width like the app's other in-app pages.
     */
    @Override
    public void webViewSettings(@NonNull WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(false);
    }
}
