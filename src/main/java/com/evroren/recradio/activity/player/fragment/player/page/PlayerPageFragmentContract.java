package com.evroren.recradio.activity.player.fragment.player.page;

import androidx.annotation.NonNull;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;

/**
 * MVP contract of one station page in the player pager. Play and stop go up to the player screen.
 */
public interface PlayerPageFragmentContract {

    interface View extends FragmentView {

        void openAd(@NonNull AdState adState);

        void play(@NonNull Station station);

        void stop();
    }

    abstract class Presenter extends BaseFragmentPresenter<View> {

        public abstract void onCircleContainerClicked();

        public abstract void onBannerContainerViewClicked();
    }
}
