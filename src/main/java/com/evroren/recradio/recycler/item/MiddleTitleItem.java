/*
 * The title string is the item's only data; it holds no listener or other state.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * A medium section title.
 */
public class MiddleTitleItem extends BaseItem<String> {

    public MiddleTitleItem(@NonNull String text) {
        super(text);
    }
}
