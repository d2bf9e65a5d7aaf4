/*
 * Pairs the main screen's view, which switches tabs, opens content, links and the player, and
 * loads and shows interstitials, with an abstract presenter. The presenter supplies the tab
 * fragments and handles tab taps, links, intents, play taps and ad loads. MainActivity implements
 * View and creates the presenter, passing itself in.
 */
package com.evroren.recradio.activity.main;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evroren.recradio.common.BaseActivity;
import com.evroren.recradio.data.model.podcasts.Podcast;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseActivityPresenter;
import com.evroren.recradio.mvp.FragNavActivityView;

public interface MainActivityContract {
    /**
     * Every open method here selects a tab or screen on the activity side.
     */
    interface View extends FragNavActivityView {
        void onNewDynamicLink(@NonNull Uri link);

        void openStation(@Nullable Station station);

        void openPodcast(@Nullable Podcast podcast);

        void openMyRecord();

        void openNews(@NonNull String url);

        void openEvent(@NonNull String url);

        void openLink(@NonNull String url);

        void selectBottomNavigation(int itemId);

        void openPlayerActivity();

        void loadYandexAd(long delayTime);

        void showYandexAd();
    }

    abstract class Presenter extends BaseActivityPresenter<View> {

        public Presenter(@NonNull BaseActivity activity) {
            super(activity);
        }

        public abstract int getNumberOfTabs();

        @NonNull
        public abstract Fragment getRootFragment(int index);

        /**
         * The activity sets this to true just before each tab selection made from code.
         */
        public abstract void setForceReplace(boolean enabled);

        public abstract void onNavigationBottomItemSelect(int position);

        /**
         * Receives links from intents, dynamic links or resolved destinations, never null.
         */
        public abstract void onNewLink(@NonNull Uri link);

        public abstract void onNewIntent(@NonNull Intent intent);

        public abstract void onPlayButtonClicked();

        public abstract void onYandexAdLoaded();
    }
}
