/*
 * Shows a player title row with two scrolling text lines, filled from the bound track or, while an
 * ad plays, from the ad state. The holder subscribes to ad events of the shared PlayHelper when it
 * is constructed. Each ad start, finish or change re-runs the same refresh that binding runs, so
 * the text switches between track and ad without a rebind.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.evroren.recradio.ad.AdController;
import com.evroren.recradio.ad.player.AdState;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.extensions.TextExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.TracksPlayerTitleItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class TracksPlayerTitleHolder extends BaseViewHolder<TracksPlayerTitleItem> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    /**
     * Start and finish always refresh; a plain state change refreshes only while PlayHelper
     * reports an ad playing, so changes outside ad playback leave the track text alone.
     */
    private final PlayHelper.AdListener adListener = new PlayHelper.AdListener() {
        @Override
        public void adFinished() {
            updateUI();
        }

        @Override
        public void adStarted() {
            updateUI();
        }

        @Override
        public void adStateWasChanged() {
            if (PlayHelper.getInstance().isPlayingAd()) {
                updateUI();
            }
        }
    };

    public TracksPlayerTitleHolder(@NonNull View itemView) {
        super(itemView);
        PlayHelper.getInstance().addAdListener(adListener);
    }

    @Override
    public void setItem(@NonNull TracksPlayerTitleItem item) {
        super.setItem(item);
        itemView.setOnClickListener(view -> item.listener.click(item));
        updateUI();
    }

    private void updateUI() {
        AdState adState = PlayHelper.getInstance().getAdState();
        // Ad text is used only when an ad state exists and the ad controller reports playback;
        // otherwise the track text shows, and nothing is written if no item is bound yet, as when
        // an ad event arrives before setItem.
        if (adState == null || !AdController.getInstance().isPlaying()) {
            TracksPlayerTitleItem item = getItem();
            if (item != null) {
                BaseTrackPlaylistUnit baseTrackPlaylistUnit = item.getData();
                TextExtensionsKt.setScrollText(title, baseTrackPlaylistUnit.getTitle(), true);
                TextExtensionsKt.setScrollText(subtitle, baseTrackPlaylistUnit.getSubtitle(), true);
            }
        } else {
            TextExtensionsKt.setScrollText(title, adState.getTitleWithTime(), true);
            TextExtensionsKt.setScrollText(subtitle, adState.getText(), true);
        }
    }
}
