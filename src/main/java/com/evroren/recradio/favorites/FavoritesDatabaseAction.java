/*
 * RxJava Action that replaces podcasts (type 0) or stations (any other type) in the local database
 * from two lists. The helper runs only when run is called.
 */
package com.evroren.recradio.favorites;

import com.evroren.recradio.data.source.implementation.room.room.database.RadioRoomDatabase;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesDatabaseAction implements Action {
    // Selects which local replacement is run.
    public final int type;
    public final RadioRoomDatabase database;
    public final List firstList;
    public final List secondList;

    public FavoritesDatabaseAction(RadioRoomDatabase database, List firstList, ArrayList secondList, int type) {
        this.type = type;
        this.database = database;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // The cast back to ArrayList cannot fail: the only constructor takes secondList as
                // an ArrayList, and the field is final.
                FavoritesHelper.replacePodcastsLocal(this.database, this.firstList, (ArrayList) this.secondList);
                return;
            default:
                FavoritesHelper.replaceStationsLocal(this.database, this.firstList, (ArrayList) this.secondList);
                return;
        }
    }
}
