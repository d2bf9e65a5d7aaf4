package com.evroren.recradio.activity.main.fragment.radios;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.common.collapse.BaseCollapsingFragmentContract;
import com.evroren.recradio.common.collapse.BaseCollapsingFragmentPresenter;
import com.evroren.recradio.data.model.stations.Station;

/**
 * Contract between the collapsing radio screen with its tabs and its presenter.
 */
public interface RadiosFragmentContract {

    interface View extends BaseCollapsingFragmentContract.View {
        void openChatActivity();

        void openLoginActivity();

        void openStationBottomSheet(@NonNull Station station);

        /**
         * The count goes on the first tab; the flag shows or hides it.
         */
        void setupAllNewCount(int newCount, boolean showCounter);
    }

    abstract class Presenter extends BaseCollapsingFragmentPresenter<View> {
        /**
         * The first station marked new, or null when none is.
         */
        @Nullable
        public abstract Station getFirstNewStation();

        public abstract void onChatActionClicked();
    }
}
