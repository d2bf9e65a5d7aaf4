package com.evroren.recradio.recycler.item.select;

import androidx.annotation.Nullable;

/**
 * Something that can be picked from a list of choices by its name.
 */
public interface ISelect {
    @Nullable
    String getName();
}
