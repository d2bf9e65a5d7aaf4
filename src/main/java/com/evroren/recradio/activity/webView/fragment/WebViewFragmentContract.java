package com.evroren.recradio.activity.webView.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface WebViewFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void onCloseUrl(@NonNull String url);

        /**
         * true when the address is handled here and the WebView must not load it.
         */
        public abstract boolean processUrl(@Nullable String url);

        public abstract void loadStarted();

        public abstract void loadSuccess();

        public abstract void loadError();

        public abstract void loadHttpError();
    }

    interface View extends FragmentView {

        void showProgressBar(boolean show);

        void loadUrl(@NonNull String url);

        void setUserAgent(@Nullable String userAgent);

        void setJsEnabled(boolean jsEnabled);

        /**
         * Hands the address to whichever app handles it outside the WebView.
         */
        void openUrl(@NonNull String url);

        void close();

        void closeForResultWithUrl(@NonNull String url);
    }
}
