/*
 * Binds one PodcastTrack to its presenter so that a PodcastTrackItem's callbacks reach
 * PodcastFragmentPresenter's static helpers with that track. A click opens the track info dialog.
 * The more callback requests a bottom sheet for the track, passing along the item it came from.
 */
package com.evroren.recradio.activity.main.fragment.podcast;

import com.evroren.recradio.data.model.podcast.PodcastTrack;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;

public final class PodcastTrackListener implements PodcastTrackItem.MoreListener, PodcastTrackItem.DragListener {
    public final PodcastFragmentPresenter presenter;
    public final PodcastTrack track;

    public PodcastTrackListener(PodcastFragmentPresenter podcastFragmentPresenter, PodcastTrack podcastTrack) {
        this.presenter = podcastFragmentPresenter;
        this.track = podcastTrack;
    }

    @Override
    public void click() {
        PodcastFragmentPresenter.openTrackInfoDialog(this.presenter, this.track);
    }

    @Override
    public void more(PodcastTrackItem podcastTrackItem) {
        PodcastFragmentPresenter.requestTrackBottomSheet(this.presenter, this.track, podcastTrackItem);
    }
}
