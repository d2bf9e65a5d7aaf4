/*
 * List item that carries a Station together with a Listener, through which the row reports
 * favorite, detail, ad and favorites-click actions to its host.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.meta.MetaTrack;
import com.evroren.recradio.data.model.stations.Station;
import com.miderio.recycler.item.BaseItem;

import java.util.Objects;

public class CurrentTrackItem extends BaseItem<Station> {

    @NonNull
    public final Listener listener;

    public CurrentTrackItem(@NonNull Station station,
                            @NonNull Listener listener) {
        super(station);
        this.listener = listener;
    }

    /**
     * Equality looks only at the class and the listener, never at the station. Two items for
     * different stations that share one listener compare equal, and hashCode matches that.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrentTrackItem item = (CurrentTrackItem) o;
        return listener.equals(item.listener);
    }

    @Override
    public int hashCode() {
        return Objects.hash(listener);
    }

    /**
     * Callbacks the row invokes. Only onDetailClick's FragmentManager argument lacks a non-null
     * annotation.
     */
    public interface Listener {
        void addToFavorite();

        void onDetailClick(@NonNull MetaTrack item, FragmentManager fragmentManager);

        void adClick(@NonNull AdState adState);

        void favoritesClick(@NonNull MetaTrack metaTrack);
    }
}
