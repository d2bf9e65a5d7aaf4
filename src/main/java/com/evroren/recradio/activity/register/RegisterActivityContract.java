/*
 * Contract between the registration activity and its presenter. The presenter supplies the
 * fragment host's tab count and root fragment and handles back presses. The view closes with a
 * success flag, and that flag decides the result the caller gets.
 */
package com.evroren.recradio.activity.register;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

public interface RegisterActivityContract {
    interface View extends FragNavActivityView {
        /**
         * true means the user is now signed in and the caller gets RESULT_OK.
         */
        void close(boolean success);
    }

    abstract class Presenter extends BaseActivityPresenter<View> {

        public Presenter(@NonNull BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        @NonNull
        public abstract Fragment getRootFragment();

        public abstract void onBackPressed();
    }
}
