/*
 * RxJava Action that runs one FavoritesHelper write, chosen by type, against the given
 * RadioRoomDatabase using the list held since construction. Nothing happens until run is called,
 * so the subscriber decides when and on which scheduler the write runs.
 */
package com.evroren.recradio.favorites;

import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.functions.Action;

import java.util.List;

public final class FavoritesAction implements Action {
    // Selects which local database update is run.
    public final int type;
    public final RadioRoomDatabase database;

    /**
     * The two constructors take the same three values in a different argument order and set
     * identical state; type is always last.
     */
    public FavoritesAction(List list, RadioRoomDatabase database, int type) {
        this.type = type;
        this.list = list;
        this.database = database;
    }

    public FavoritesAction(RadioRoomDatabase database, List list, int type) {
        this.type = type;
        this.database = database;
        this.list = list;
    }

    /**
     * A raw list passed unchanged to the helper; its elements must match what the helper chosen by
     * type expects.
     */
    public final List list;

    @Override
    public final void run() {
        int type = this.type;
        RadioRoomDatabase radioRoomDatabase = this.database;
        List list = this.list;
        switch (type) {
            case 0:
                FavoritesHelper.replacePodcastTracksLocal(radioRoomDatabase, list);
                return;
            case 1:
                FavoritesHelper.replaceTracksLocal(radioRoomDatabase, list);
                return;
            case 2:
                FavoritesHelper.deletePodcastTracksLocal(radioRoomDatabase, list);
                return;
            case 3:
                FavoritesHelper.deletePodcastsLocal(radioRoomDatabase, list);
                return;
            case 4:
                FavoritesHelper.deleteTracksLocal(radioRoomDatabase, list);
                return;
            // Any type other than 0 to 4, negatives included, deletes stations.
            default:
                FavoritesHelper.deleteStationsLocal(radioRoomDatabase, list);
                return;
        }
    }
}
