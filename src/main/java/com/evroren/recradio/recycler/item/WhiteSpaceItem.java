package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.miderio.recycler.item.BaseItem;

/**
 * An empty row of a given height and colour.
 */
public class WhiteSpaceItem extends BaseItem<WhiteSpaceData> {

    public WhiteSpaceItem(@NonNull WhiteSpaceData data) {
        super(data);
    }
}
