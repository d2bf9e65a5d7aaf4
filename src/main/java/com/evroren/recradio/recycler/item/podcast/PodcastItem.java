/*
 * Carries a podcast as its data and a listener with two callbacks, one for opening the card and
 * one for its follow button. Both receive the item, so one listener can serve many cards.
 */
package com.evroren.recradio.recycler.item.podcast;

import androidx.annotation.NonNull;

import com.evroren.recradio.data.model.podcasts.Podcast;
import com.miderio.recycler.item.BaseItem;

/**
 * A podcast card in the podcast grid, with a follow button.
 */
public class PodcastItem extends BaseItem<Podcast> {
    @NonNull
    public final Listener listener;

    public PodcastItem(@NonNull Podcast podcast, @NonNull Listener listener) {
        super(podcast);
        this.listener = listener;
    }

    /**
     * click and follow are separate, so the follow button's tap does not reach click.
     */
    public interface Listener {
        void click(@NonNull PodcastItem item);

        void follow(@NonNull PodcastItem item);
    }
}
