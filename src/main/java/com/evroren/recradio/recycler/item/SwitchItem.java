/*
 * Holds the switch labels in SwitchData, the selected side in leftSelected, and a listener with
 * one callback for each side. Each callback receives the item, so a handler can read and update
 * leftSelected on it.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.evroren.recradio.recycler.data.SwitchData;
import com.miderio.recycler.item.BaseItem;

/**
 * A two-way switch; leftSelected tells which side is on and follows the taps.
 */
public class SwitchItem extends BaseItem<SwitchData> {
    @NonNull
    public final Listener listener;
    /**
     * Public and mutable, so whoever handles the taps can flip it on the item itself.
     */
    public boolean leftSelected;

    /**
     * The start side comes from the caller; true means the left button is on.
     */
    public SwitchItem(@NonNull SwitchData data, boolean leftSelected, @NonNull Listener listener) {
        super(data);
        this.leftSelected = leftSelected;
        this.listener = listener;
    }

    public interface Listener {
        void leftClick(@NonNull SwitchItem item);

        void rightClick(@NonNull SwitchItem item);
    }
}
