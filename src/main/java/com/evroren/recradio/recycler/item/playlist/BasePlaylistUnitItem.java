/*
 * Base list item for a playlist unit, which pairs the unit with a Listener for click and
 * long-click on its row.
 */
package com.evroren.recradio.recycler.item.playlist;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.miderio.recycler.item.BaseItem;

public class BasePlaylistUnitItem<T extends BasePlaylistUnit> extends BaseItem<T> {
    @NonNull
    public final Listener listener;

    public BasePlaylistUnitItem(T data, @NonNull Listener listener) {
        super(data);
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public interface Listener {
        void click(@NonNull BasePlaylistUnitItem playlistUnit);

        void longClick(@NonNull BasePlaylistUnitItem playlistUnit);
    }

    /**
     * Narrows the stored data to T with an unchecked cast. This holds as long as the constructor
     * received a T.
     */
    @Override
    public T getData() {
        return (T) super.getData();
    }
}
