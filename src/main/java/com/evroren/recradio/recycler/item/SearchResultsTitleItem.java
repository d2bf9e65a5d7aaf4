package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * The title above a group of search results.
 */
public class SearchResultsTitleItem extends BaseItem<String> {

    public SearchResultsTitleItem(@NonNull String text) {
        super(text);
    }
}
