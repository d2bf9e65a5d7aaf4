/*
 * Carries a podcast as its data and a listener. click receives the item, while more() takes no
 * argument.
 */
package com.evroren.recradio.recycler.item.podcast;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.miderio.recycler.item.BaseItem;

/**
 * A podcast row in a vertical list, with a more button.
 */
public class PodcastListItem extends BaseItem<Podcast> {
    @NonNull
    public final Listener listener;

    public PodcastListItem(@NonNull Podcast podcast, @NonNull Listener listener) {
        super(podcast);
        this.listener = listener;
    }

    public interface Listener {
        void click(@NonNull PodcastListItem item);

        /**
         * Takes no item, so the call itself does not say which row's more button was pressed.
         */
        void more();
    }
}
