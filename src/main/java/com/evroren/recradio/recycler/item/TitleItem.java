package com.evroren.recradio.recycler.item;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

/**
 * A section title that can be tapped, with optional space above and below it.
 */
public class TitleItem extends BaseItem<String> {
    @NonNull
    public final Listener listener;
    public boolean paddingTop = true;
    public boolean paddingBottom = true;

    public TitleItem(@NonNull String title, @NonNull Listener listener) {
        super(title);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull TitleItem item);
    }
}
