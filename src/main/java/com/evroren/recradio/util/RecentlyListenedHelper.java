package com.evroren.recradio.util;

import androidx.annotation.NonNull;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.station.RecentlyListenedTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.data.source.implementation.room.room.implementation.recently.RecentlyListenedTrackRepository;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.util.manager.MetaManager;

/**
 * Fills the recently listened list: each time the now-playing data is refreshed while a station
 * plays, that station's current track is stored. The repository skips a track that is already the
 * newest entry, so one song is kept once however often the data is refreshed.
 */
public class RecentlyListenedHelper implements MetaManager.Listener {

    @NonNull
    private final RecentlyListenedTrackRepository repository;

    private RecentlyListenedHelper() {
        repository = new RecentlyListenedTrackRepository(App.getContext());
        // MetaManager holds its listeners weakly; the holder below keeps this one alive.
        MetaManager.INSTANCE.addListener(this);
    }

    /**
     * The first call starts listening.
     */
    public static RecentlyListenedHelper getInstance() {
        return INSTANCE_HOLDER.INSTANCE;
    }

    @Override
    public void onTracksUpdated() {
        PlayHelper playHelper = PlayHelper.getInstance();
        BasePlaylistUnit item = playHelper.getCurrentItem();
        if (item instanceof Station && playHelper.isPlaying() && !playHelper.isPlayingAd()) {
            MetaTrack metaTrack = ((Station) item).getMetaTrack();
            if (metaTrack != null) {
                repository.insert(new RecentlyListenedTrack(metaTrack));
            }
        }
    }

    public static class INSTANCE_HOLDER {
        private static final RecentlyListenedHelper INSTANCE = new RecentlyListenedHelper();

        private INSTANCE_HOLDER() {
        }
    }
}
