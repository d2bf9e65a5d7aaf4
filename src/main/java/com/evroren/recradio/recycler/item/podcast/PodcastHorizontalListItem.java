/*
 * Carries a podcast as its data and a listener with separate callbacks for tap and long press.
 * Both receive the item itself, so the handler reads the podcast from its data.
 */
package com.evroren.recradio.recycler.item.podcast;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.miderio.recycler.item.BaseItem;

/**
 * A podcast card inside a horizontal list row.
 */
public class PodcastHorizontalListItem extends BaseItem<Podcast> {
    @NonNull
    public final Listener listener;

    public PodcastHorizontalListItem(@NonNull Podcast podcast, @NonNull Listener listener) {
        super(podcast);
        this.listener = listener;
    }

    /**
     * A tap and a long press go to different methods, so a handler must implement both.
     */
    public interface Listener {
        void click(@NonNull PodcastHorizontalListItem item);

        void longClick(@NonNull PodcastHorizontalListItem item);
    }
}
