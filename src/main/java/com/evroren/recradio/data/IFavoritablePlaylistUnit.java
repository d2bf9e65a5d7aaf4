package com.evroren.recradio.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

/**
 * A playlist unit that can be marked as a favourite. Station, Track, Podcast and PodcastTrack
 * keep the favourite ids in static sets fed by their repositories; listeners hear of each change.
 */
public interface IFavoritablePlaylistUnit {

    boolean isFavorite();

    /**
     * Stores or removes the favourite without an analytics event.
     */
    void setFavorite(boolean isFavorite);

    /**
     * Same as setFavorite, and reports the change; favoritable shapes the event payload.
     */
    void setFavoriteWithMetrica(@Nullable IFavoritablePlaylistUnit favoritable, boolean isFavorite);

    boolean isFavoritable();

    /**
     * The snackbar text shown once the unit is added.
     */
    SnackBarData getAddText(Context context);

    interface FavoriteChangeListener {
        void changed();
    }
}
