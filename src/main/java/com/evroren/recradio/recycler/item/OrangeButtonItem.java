/*
 * Carries the button label as its data and a listener. The item passes itself to click, so the
 * handler can read the label or tell buttons apart.
 */
package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * A full-width orange button.
 */
public class OrangeButtonItem extends BaseItem<String> {
    @NonNull
    public final Listener listener;

    /**
     * The label and listener are both required and fixed for the item's life.
     */
    public OrangeButtonItem(@NonNull String text, @NonNull Listener listener) {
        super(text);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull OrangeButtonItem item);
    }
}
