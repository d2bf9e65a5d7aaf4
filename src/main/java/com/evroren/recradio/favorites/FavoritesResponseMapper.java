/*
 * RxJava Function that takes a GeneralResponse and, with the item list fixed at construction, asks
 * FavoritesHelper either to mark those items synced or to delete them, depending on type. Whatever
 * the helper returns is what the stream emits next.
 */
package com.evroren.recradio.favorites;

import com.evroren.recradio.data.model.general.GeneralResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class FavoritesResponseMapper implements Function {
    // Selects which FavoritesHelper mapping is applied to the response.
    public final int type;
    public final List items;

    public FavoritesResponseMapper(ArrayList items, int type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object apply(Object value) {
        int type = this.type;
        List list = this.items;
        // Cast before the switch, so any input other than a GeneralResponse fails whatever the
        // type.
        GeneralResponse generalResponse = (GeneralResponse) value;
        switch (type) {
            case 0:
                // The ArrayList casts hold because the only constructor takes items as an
                // ArrayList.
                return FavoritesHelper.markPodcastsSynced((ArrayList) list, generalResponse);
            case 1:
                return FavoritesHelper.markStationsSynced((ArrayList) list, generalResponse);
            case 2:
                return FavoritesHelper.markPodcastTracksSynced((ArrayList) list, generalResponse);
            case 3:
                return FavoritesHelper.deleteRemovedStations((ArrayList) list, generalResponse);
            case 4:
                return FavoritesHelper.deletePodcastTracks((ArrayList) list, generalResponse);
            case 5:
                return FavoritesHelper.deleteTracks((ArrayList) list, generalResponse);
            case 6:
                return FavoritesHelper.deletePodcasts((ArrayList) list, generalResponse);
            // Types 7 and above, and negatives, mark tracks synced.
            default:
                return FavoritesHelper.markTracksSynced((ArrayList) list, generalResponse);
        }
    }
}
