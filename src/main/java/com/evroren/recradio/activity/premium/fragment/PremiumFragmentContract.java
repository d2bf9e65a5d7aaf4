/*
 * Pairs a presenter that reacts to the two purchase buttons and to close with a view it drives:
 * the progress bar, the two prices, each button's enabled state, opening login and closing.
 */
package com.evroren.recradio.activity.premium.fragment;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

public interface PremiumFragmentContract {

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void onButtonMonthClick(@NonNull Activity activity);

        public abstract void onButtonYearClick(@NonNull Activity activity);

        public abstract void onCloseClick();
    }

    interface View extends FragmentView {

        void showProgressBar(boolean show);

        void setYearPrice(@Nullable String price);

        void setMonthPrice(@Nullable String price);

        void setYearEnabled(boolean enabled);

        void setMonthEnabled(boolean enabled);

        void openLoginActivity();

        void close();
    }
}
