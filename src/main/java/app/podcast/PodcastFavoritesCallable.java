/*
 * Defers one of three unrelated calls, each taking two values stored as Object and cast inside
 * call. Kind 0 passes a PodcastRepository and a List to runRefreshPodcastList, and kind 1 passes a
 * PlayerFragmentPresenter and a BasePlaylistUnit to indexOfStation. Any other kind passes a
 * RadioRoomDatabase and a Long to isStationFavorite.
 */
package app.podcast;

import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter;
import com.evroren.recradio.activity.player.fragment.player.PlayerFragmentPresenter$playHelperListener$1;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastRepository;
import com.evroren.recradio.favorites.FavoritesHelper;

import java.util.List;
import java.util.concurrent.Callable;

public final class PodcastFavoritesCallable implements Callable {

    public final Object target;
    public final Object argument;
    public final int kind;

    /**
     * The kind comes first in the parameter list, and a target or argument of the wrong type is
     * not caught here but surfaces as ClassCastException when call runs.
     */
    public PodcastFavoritesCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return PodcastRepository.runRefreshPodcastList((PodcastRepository) this.target, (List) this.argument);
            case 1:
                return PlayerFragmentPresenter$playHelperListener$1.indexOfStation((PlayerFragmentPresenter) this.target, (BasePlaylistUnit) this.argument);
            case 2:
            default:
                return FavoritesHelper.isStationFavorite((RadioRoomDatabase) this.target, (Long) this.argument);
        }
    }
}
