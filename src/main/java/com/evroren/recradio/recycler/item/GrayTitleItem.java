/*
 * The title string is the item's only data; it holds no listener or other state.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * A grey section title.
 */
public class GrayTitleItem extends BaseItem<String> {

    public GrayTitleItem(@NonNull String text) {
        super(text);
    }
}
