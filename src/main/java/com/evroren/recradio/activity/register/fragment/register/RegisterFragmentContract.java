/*
 * Sign-up form contract built on the collapsing-fragment base. Both the presenter and the view
 * declare register with the same five values: login, password, name, phone and a gender flag. The
 * view is also told to close with a success flag.
 */
package com.evroren.recradio.activity.register.fragment.register;

import androidx.annotation.NonNull;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;

public interface RegisterFragmentContract {

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {

        /**
         * isMale carries the gender choice as a single flag.
         */
        public abstract void register(@NonNull String login, @NonNull String password, @NonNull String name,
                                      @NonNull String phone, boolean isMale);
    }

    interface View extends BaseCollapsingFragmentContract.View {

        void register(@NonNull String login, @NonNull String password, @NonNull String name,
                      @NonNull String phone, boolean isMale);

        /**
         * true means the user is now signed in and the hosting activity will set RESULT_OK.
         */
        void close(boolean success);
    }
}
