/*
 * Moves favorites from the legacy local table to the server in two independent chains, one for
 * tracks and one for podcast tracks. migrateIfNeeded posts an acquire of both chain locks to the
 * handler. If the favorites table exists, it then loads both lists on an io thread and starts each
 * chain. Each chain takes up to MAX_MIGRATE_COUNT items off its static queue and sends them
 * through the retrofit data source; each success sends the next batch, and an empty queue posts a
 * lock release and a finish check. A failed batch sets migrationFailed and releases that chain's
 * lock. The old table is dropped only after both locks are free, both queues are empty and no
 * batch failed.
 */
package com.evroren.recradio.data.old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.general.GeneralResponse;
import com.evroren.recradio.data.source.implementation.retrofit.RetrofitOldFavoritesMigrateDataSource;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public class MigrateToNewFavoritesHelper {
    /**
     * Locked and unlocked only through lockTracks, so the handler's thread is always the owner; a
     * ReentrantLock unlocked from any other thread throws IllegalMonitorStateException.
     */
    private static final ReentrantLock tracksMigrationLock = new ReentrantLock();
    private static final ReentrantLock podcastTracksMigrationLock = new ReentrantLock();
    /**
     * Queue of track favorites not yet sent; batches are cut from its head, so whatever is left is
     * the unsent remainder.
     */
    private static final List<OldFavorite> oldFavoriteTracks = new ArrayList<>();
    private static final List<OldFavorite> oldFavoritePodcastTracks = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class;
     * every lock change and finish check runs there.
     */
    private static final Handler handler = new Handler();
    /**
     * Batch size; for example 120 tracks are sent as 50, then 50, then 20.
     */
    private static final int MAX_MIGRATE_COUNT = 50;
    /**
     * Set when a batch of either chain fails in the current run, so the old table is kept.
     */
    private static volatile boolean migrationFailed = false;

    public static Lock getTracksMigrationLock() {
        return tracksMigrationLock;
    }

    public static Lock getPodcastTracksMigrationLock() {
        return podcastTracksMigrationLock;
    }

    /**
     * The helper is opened only for this check and closed in finally, even if the query throws.
     */
    public static boolean hasOldFavorites(@NonNull Context context) {
        final OldDBHelper oldDbHelper = new OldDBHelper(context);
        try {
            return oldDbHelper.hasFavoritesTable();
        } finally {
            oldDbHelper.close();
        }
    }

    /**
     * Runs on an io thread; clearing first keeps a repeated run from queueing the same rows twice.
     * The track chain is started before the podcast rows are read, after which the two chains
     * advance independently.
     */
    private static void loadAndMigrate(final OldDBHelper oldDbHelper, final Context context) throws Exception {
        oldFavoriteTracks.clear();
        oldFavoriteTracks.addAll(oldDbHelper.getTrackFavorites());
        migrateTracks(context);
        oldFavoritePodcastTracks.clear();
        oldFavoritePodcastTracks.addAll(oldDbHelper.getPodcastFavorites());
        migratePodcastTracks(context);
    }

    /**
     * The response is not inspected; any successful reply moves the chain to its next batch.
     */
    private static void onTracksMigrationSuccess(final Context context, final GeneralResponse response)
            throws Exception {
        migrateTracks(context);
    }

    private static void onPodcastMigrationSuccess(final Context context, final GeneralResponse response)
            throws Exception {
        migratePodcastTracks(context);
    }

    // Drops the old favorites table once both migrations are done and nothing is left to send.
    private static void checkMigrationFinished(@NonNull final Context context) {
        // Returns early while a chain still holds its lock, so the table is dropped only once both
        // chains have released theirs. The locks are taken and released on the handler's thread,
        // which is also where this runs, so a try-lock here would always succeed; the hold state
        // is read instead.
        if (tracksMigrationLock.isLocked() || podcastTracksMigrationLock.isLocked()) {
            return;
        }
        if (!migrationFailed && oldFavoriteTracks.size() == 0 && oldFavoritePodcastTracks.size() == 0) {
            final OldDBHelper oldDbHelper = new OldDBHelper(context);
            oldDbHelper.dropFavorites();
        }
    }

    // Sends the next batch of at most MAX_MIGRATE_COUNT tracks.
    private static void migrateTracks(@NonNull final Context context) {
        if (oldFavoriteTracks.size() > 0) {
            List<OldFavorite> oldFavorites;
            if (oldFavoriteTracks.size() > MAX_MIGRATE_COUNT) {
                // subList is a view backed by the queue, so it is copied before clearing; clearing
                // the view then removes those first 50 items from the queue.
                oldFavorites = new ArrayList<>(oldFavoriteTracks.subList(0, MAX_MIGRATE_COUNT));
                oldFavoriteTracks.subList(0, MAX_MIGRATE_COUNT).clear();
            } else {
                oldFavorites = new ArrayList<>(oldFavoriteTracks);
                oldFavoriteTracks.clear();
            }
            migrateTracks(oldFavorites, context);
        } else {
            // Queue empty: release this chain's lock, then check whether the other chain is done
            // too. The check is posted after the release, so it sees the lock released.
            lockTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    /**
     * The subscription is not kept, so a request cannot be cancelled from here; both result and
     * error arrive on the main thread.
     */
    @SuppressLint("CheckResult")
    private static void migrateTracks(@NonNull final List<OldFavorite> oldFavorites, @NonNull final Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance().migrateTracks(oldFavorites)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onTracksMigrationSuccess(context, response),
                        MigrateToNewFavoritesHelper::onTracksMigrationError
                );
    }

    // Sends the next batch of at most MAX_MIGRATE_COUNT podcast tracks.
    private static void migratePodcastTracks(@NonNull final Context context) {
        if (oldFavoritePodcastTracks.size() > 0) {
            List<OldFavorite> oldFavorites;
            if (oldFavoritePodcastTracks.size() > MAX_MIGRATE_COUNT) {
                oldFavorites = new ArrayList<>(oldFavoritePodcastTracks.subList(0, MAX_MIGRATE_COUNT));
                (oldFavoritePodcastTracks.subList(0, MAX_MIGRATE_COUNT)).clear();
            } else {
                oldFavorites = new ArrayList<>(oldFavoritePodcastTracks);
                oldFavoritePodcastTracks.clear();
            }
            migratePodcastTracks(oldFavorites, context);
        } else {
            lockPodcastTracks(false);
            handler.post(() -> checkMigrationFinished(context));
        }
    }

    @SuppressLint("CheckResult")
    private static void migratePodcastTracks(@NonNull final List<OldFavorite> oldFavorites, @NonNull final Context context) {
        RetrofitOldFavoritesMigrateDataSource.getInstance().migratePodcastTracks(oldFavorites)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onPodcastMigrationSuccess(context, response),
                        MigrateToNewFavoritesHelper::onPodcastMigrationError
                );
    }

    public static void onTracksMigrationError(final Throwable throwable) {
        handleTracksError(throwable);
    }

    public static void onPodcastMigrationError(final Throwable throwable) {
        handlePodcastTracksError(throwable);
    }

    /**
     * No finish check is posted here; if the other chain later runs one, migrationFailed blocks
     * the drop. Items still queued stay unsent until a later migrateIfNeeded reloads them from the
     * table.
     */
    private static void handleTracksError(final Throwable throwable) {
        migrationFailed = true;
        lockTracks(false);
        Timber.e(throwable);
    }

    private static void handlePodcastTracksError(final Throwable throwable) {
        migrationFailed = true;
        lockPodcastTracks(false);
        Timber.e(throwable);
    }

    /**
     * Posting rather than locking in place makes the handler thread the owner whether this is
     * called from an io or the main thread; posts run in order, so a release posted after an
     * acquire follows it.
     */
    private static void lockTracks(boolean lock) {
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (lock) {
                            tracksMigrationLock.lock();
                        } else {
                            tracksMigrationLock.unlock();
                        }
                    }
                });
    }

    private static void lockPodcastTracks(boolean lock) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lock) {
                    podcastTracksMigrationLock.lock();
                } else {
                    podcastTracksMigrationLock.unlock();
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public static void migrateIfNeeded(@NonNull Context context) {
        // Both acquires are posted before any work, so the locks are held for the whole run; the
        // else branch releases them again when there is nothing to migrate.
        lockTracks(true);
        lockPodcastTracks(true);
        final OldDBHelper oldDbHelper = new OldDBHelper(context);
        // This check runs on the calling thread and opens the database there.
        if (oldDbHelper.hasFavoritesTable()) {
            // Reset per run so a failure from an earlier run does not block the drop.
            migrationFailed = false;
            // getFavorites closes this helper after each read, and the next read reopens it.
            Completable.fromAction(() -> loadAndMigrate(oldDbHelper, context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                            },
                            Throwable::printStackTrace
                    );
        } else {
            lockTracks(false);
            lockPodcastTracks(false);
        }
    }
}
