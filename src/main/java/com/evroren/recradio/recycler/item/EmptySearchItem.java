package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * The prompt shown in place of a list while the search text is empty.
 */
public class EmptySearchItem extends BaseItem<String> {

    public EmptySearchItem(@NonNull String text) {
        super(text);
    }
}
