/*
 * Adapts a track menu button to a Kotlin Function0, so the sheet can call back into
 * RecentlyListenedPageFragment with the track captured at construction.
 */
package com.evroren.recradio.activity.main.fragment.recently.page;

import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import kotlin.jvm.functions.Function0;

public final class TrackMenuCallback implements Function0 {
    public final int actionIndex;
    public final RecentlyListenedPageFragment fragment;
    public final TrackItem item;

    public TrackMenuCallback(RecentlyListenedPageFragment fragment, TrackItem item, int actionIndex) {
        this.actionIndex = actionIndex;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Index 0 plays the track; any other index toggles its favorite flag.
        switch (actionIndex) {
            case 0:
                return RecentlyListenedPageFragment.playTrack(this.fragment, this.item);
            default:
                return RecentlyListenedPageFragment.toggleFavoriteTrack(this.fragment, this.item);
        }
    }
}
