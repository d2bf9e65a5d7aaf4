/*
 * Defers one of two unrelated calls that share a long value. Kind 0 treats the target as a
 * FavoriteStationRepository and passes millis to isFavoriteAlreadyAddedInDao, and any other kind
 * passes the target as a Context, with millis, to AlarmReceiver.loadPodcastTracks.
 */
package app.favorites.station;

import android.content.Context;

import com.evroren.recradio.data.source.implementation.room.room.implementation.favoritestation.FavoriteStationRepository;
import com.evroren.recradio.service.AlarmReceiver;

import java.util.concurrent.Callable;

public final class FavoriteStationAlarmCallable implements Callable {

    /**
     * Typed as Object so one class serves both kinds, and a target of the wrong type fails only
     * when call casts it.
     */
    public final Object target;
    public final long millis;
    public final int kind;

    public FavoriteStationAlarmCallable(int kind, long millis, Object target) {
        this.kind = kind;
        this.target = target;
        this.millis = millis;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return ((FavoriteStationRepository) this.target).isFavoriteAlreadyAddedInDao(this.millis);
            case 1:
            default:
                return AlarmReceiver.loadPodcastTracks((Context) this.target, this.millis);
        }
    }
}
