package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * Asks a guest to log in or register; it carries no data.
 */
public class AuthorizeItem extends BaseItem<Void> {
    @NonNull
    public final Listener listener;

    public AuthorizeItem(@NonNull Listener listener) {
        super(null);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull AuthorizeItem item);
    }
}
