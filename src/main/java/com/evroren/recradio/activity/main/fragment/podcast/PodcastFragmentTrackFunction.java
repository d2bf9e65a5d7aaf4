/*
 * Adapts a per-track fragment action to a Kotlin no-argument function: kind 0 toggles the track's
 * favorite through PodcastFragment.toggleTrackFavorite, and any other kind opens the track info
 * sheet. invoke returns whatever that static call returns.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.data.model.podcast.PodcastTrack;

import kotlin.jvm.functions.Function0;

public final class PodcastFragmentTrackFunction implements Function0 {
    public final int kind;
    public final PodcastFragment fragment;
    public final PodcastTrack track;

    public PodcastFragmentTrackFunction(PodcastFragment fragment, PodcastTrack track, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return PodcastFragment.toggleTrackFavorite(fragment, track);
            default:
                return PodcastFragment.openTrackInfoSheet(fragment, track);
        }
    }
}
