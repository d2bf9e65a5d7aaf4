package app.podcast;

import com.evroren.recradio.activity.main.fragment.record.MyRecordFragment;
import com.evroren.recradio.common.ProcessErrorHelper;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;
import com.evroren.recradio.data.source.implementation.room.room.implementation.podcast.PodcastViewModel;
import com.evroren.recradio.data.source.implementation.room.room.implementation.track.PodcastTrackViewModel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer for Rx subscriptions. Kind picks the handler that receives the throwable: kinds 0
 * through 6 have dedicated handlers, and anything else goes to ProcessErrorHelper.processError.
 */
public final class ThrowableConsumer implements Consumer {

    public final int kind;

    public ThrowableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // This cast throws ClassCastException unless the value is a Throwable, so this consumer
        // only fits error callbacks.
        Throwable throwable = (Throwable) obj;
        switch (kind) {
            case 0:
                PodcastViewModel.logRemovePodcastCounterFlagError(throwable);
                return;
            case 1:
                PodcastViewModel.logRemoveNewPodcastFlagError(throwable);
                return;
            case 2:
                PodcastTrackViewModel.logRemoveNewPodcastTrackFlagError(throwable);
                return;
            case 3:
                Timber.c(throwable);
                return;
            case 4:
                MyRecordFragment.onRecordError(throwable);
                return;
            case 5:
                MigrateToNewFavoritesHelper.onTracksMigrationError(throwable);
                return;
            case 6:
                MigrateToNewFavoritesHelper.onPodcastMigrationError(throwable);
                return;
            // Unknown kinds, including negatives, fall back here.
            default:
                ProcessErrorHelper.processError(throwable);
                return;
        }
    }
}
