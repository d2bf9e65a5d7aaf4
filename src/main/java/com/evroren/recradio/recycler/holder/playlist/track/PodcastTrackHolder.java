/*
 * Podcast episode row built on the track holder: it never shows the idle play badge and it loads
 * the artwork URL. It adds a "more" button and a new-episode label. setItem runs the base binding
 * first, then sets these two views from the item's moreListener and isNew.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.podcast.PodcastTrackItem;
import com.evroren.recradio2.R;

public class PodcastTrackHolder extends BaseTrackPlaylistUnitHolder<PodcastTrackItem> {

    @BindView(R.id.more)
    View more;
    /**
     * Hides the base class's isNewLabel field; this one is bound from is_new and is required,
     * while the base field is bound optionally from isNewLabel.
     */
    @BindView(R.id.is_new)
    View isNewLabel;

    public PodcastTrackHolder(View view) {
        super(view);
    }

    public static void onMoreClick(PodcastTrackItem trackItem, View itemView) {
        handleMoreClick(trackItem, itemView);
    }

    private static void handleMoreClick(PodcastTrackItem trackItem, View itemView) {
        PodcastTrackItem.MoreListener moreListener = trackItem.moreListener;
        // A row without a moreListener ignores the tap, and setItem also hides the button in that
        // case.
        if (moreListener != null) {
            moreListener.more(trackItem);
        }
    }

    @Override
    public boolean isBigImage() {
        return false;
    }

    @Override
    public boolean isShowPlayStatus() {
        return false;
    }

    @Override
    public void setItem(@NonNull PodcastTrackItem item) {
        super.setItem(item);
        final BaseTrackPlaylistUnit trackPlaylistUnit = item.getData();
        more.setVisibility(item.moreListener == null? View.GONE : View.VISIBLE);
        isNewLabel.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
        // The lambda captures this item, so each rebind replaces the previous row's handler.
        more.setOnClickListener(v -> onMoreClick(item, v));
    }
}
