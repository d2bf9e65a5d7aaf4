/*
 * The title string is the item's only data; it holds no listener or other state.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * A large section title.
 */
public class BigTitleItem extends BaseItem<String> {

    public BigTitleItem(@NonNull String text) {
        super(text);
    }
}
