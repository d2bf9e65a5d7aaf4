package com.evroren.recradio.recycler.item;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.recycler.holder.PlayerTitleHolder;
import com.miderio.recycler.item.BaseItem;

/**
 * A station's title and tooltip in the player; tapping the title toggles the station's favourite
 * state through the listener. The data is the pair (title, tooltip).
 */
public class PlayerTitleItem extends BaseItem<Pair<String, String>> {
    @NonNull
    public final ISetOnPlayerTitleItem listener;

    public PlayerTitleItem(@Nullable String title, @Nullable String tooltip,
                           @NonNull ISetOnPlayerTitleItem listener) {
        super(new Pair<>(title, tooltip));
        this.listener = listener;
    }

    public interface ISetOnPlayerTitleItem {
        /**
         * Whether the station is a favourite now; picks the icon drawn at bind time.
         */
        boolean getFavoriteItem();

        /**
         * Toggles the favourite and tells the holder which icon to show.
         */
        PlayerTitleHolder.ETitleStatus onClickItem();
    }
}
