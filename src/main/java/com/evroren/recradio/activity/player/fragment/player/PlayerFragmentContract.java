/*
 * Defines the player screen's MVP pair. The View interface lists what the presenter can ask the
 * fragment to show or open. The abstract Presenter, bound to that View through
 * BaseFragmentPresenter, lists the user events the fragment reports back. The view actions in this
 * package, such as the ad and station-list actions, cast to this View and call its methods.
 */
package com.evroren.recradio.activity.player.fragment.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.evroren.recradio.recycler.item.CurrentTrackItem;

import java.util.List;

public interface PlayerFragmentContract {

    interface View extends FragmentView {

        void setPlayStation(int pos);

        void setRectTime(String runTime);

        void setClockEnabled(boolean enabled);

        void setRecEnabled(boolean enabled);

        void setRecActive(boolean enabled);

        void requestWriteExternalStoragePermission();

        void showWriteExternalStorageSnackbar();

        void play(@NonNull Station station);

        void stop();

        void updateRippleAnimation();

        /**
         * startPosition travels with the station list; ListIndexViewAction with index 0 supplies
         * it from its position field.
         */
        void updateStations(@NonNull List<Station> stations, int startPosition);

        void showClockBottomSheet(@NonNull Station station);

        void showMoreBottomSheet(@NonNull Station station);

        /**
         * Null is allowed here, unlike the station arguments elsewhere in this interface, which
         * are marked non-null.
         */
        void setCurrentTrackItem(@Nullable CurrentTrackItem currentTrackItem);

        void openHistoryActivity(@NonNull Station station);

        void openChatActivity();

        void openLoginActivity();

        void openAd(@NonNull AdState adState);
    }

    abstract class Presenter extends BaseFragmentPresenter<View> {

        @NonNull
        public abstract List<Station> getStations();

        public abstract boolean isRipplePlaying();

        /**
         * position is a boxed Integer, so callers may pass null, which a primitive int would not
         * allow.
         */
        public abstract void onStationSelected(@NonNull Station station, Integer position);

        public abstract void onCloseClick();

        public abstract void onPlayButtonClick();

        public abstract void onMoreClick();

        public abstract void onClockClick();

        public abstract void play(@NonNull Station station);

        public abstract void stop();

        public abstract void onRecClick();

        public abstract void onWriteExternalStorageDenied();

        public abstract void onWriteExternalStorageGranted();

        public abstract void onFavoriteClick();

        public abstract void onChatClick();

        public abstract void onChannelHistoryClicked();
    }
}
