/*
 * Routes an error emitted by an Rx stream to a logging or handling call chosen by kind. Kinds 0 to
 * 3 log through Timber at error level and kind 4 logs at debug level. Kinds 5 and 6 pass the error
 * to the favorites migration error handlers, and every other kind passes it to
 * ProcessErrorHelper.processError.
 */
package app.podcast;

import com.evroren.recradio.common.ProcessErrorHelper;
import com.evroren.recradio.data.old.MigrateToNewFavoritesHelper;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ThrowableConsumer implements Consumer {

    public final int kind;

    public ThrowableConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        // The cast runs before the switch, so a value that is not a Throwable fails with
        // ClassCastException whatever the kind.
        Throwable throwable = (Throwable) obj;
        switch (kind) {
            case 0:
                // The error handlers of the view models' flag updates, which log under the
                // update's name.
                Timber.e(throwable, "removePodcastCounterFlag");
                return;
            case 1:
                Timber.e(throwable, "removeNewPodcastFlag");
                return;
            case 2:
                Timber.e(throwable, "removeNewPodcastTrackFlag");
                return;
            case 3:
                // Logs the throwable with no message, unlike cases 0 to 2, which tag it with the
                // update's name.
                Timber.e(throwable);
                return;
            case 4:
                // The avatar-image error handler in MyRecordFragment.
                Timber.d("avatarImage: error: %s", throwable);
                return;
            case 5:
                MigrateToNewFavoritesHelper.onTracksMigrationError(throwable);
                return;
            case 6:
                MigrateToNewFavoritesHelper.onPodcastMigrationError(throwable);
                return;
            default:
                ProcessErrorHelper.processError(throwable);
                return;
        }
    }
}
