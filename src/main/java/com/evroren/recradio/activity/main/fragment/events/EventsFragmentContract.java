/*
 * Declares the events screen's MVP pair: a presenter that receives the page's non-null WebSettings
 * to configure, and a View with nothing beyond FragmentView.
 */
package com.evroren.recradio.activity.main.fragment.events;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface EventsFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        /**
         * Configures the events WebView before its page loads.
         */
        public abstract void webViewSettings(@NonNull WebSettings settings);
    }

    interface View extends FragmentView {
    }
}
