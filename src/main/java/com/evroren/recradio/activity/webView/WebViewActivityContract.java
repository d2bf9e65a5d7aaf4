/*
 * Contract of the web page activity. The presenter supplies the fragment host's tab count and root
 * fragment. The view can close plainly, close while returning an address, or show a page title.
 */
package com.evroren.recradio.activity.webView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

public interface WebViewActivityContract {
    interface View extends FragNavActivityView {
        void close();

        /**
         * Leaves with RESULT_OK and the address under WebViewActivity.EXTRA_RESULT_URL.
         */
        void closeForResultWithUrl(@NonNull String url);

        /**
         * Null is allowed, for a page that has no title.
         */
        void setTitle(@Nullable String title);
    }

    abstract class Presenter extends BaseActivityPresenter<View> {

        public Presenter(@NonNull BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        @NonNull
        public abstract Fragment getRootFragment();
    }
}
