/*
 * Shows one station tile in a playlist and restyles it each time updateUI runs. The tile is
 * highlighted only when the player's current item is this station and playback is running. It
 * wobbles while drag mode is on, a flag the owner sets through setCanDrag before updateUI reads
 * it.
 */
package com.evroren.recradio.recycler.holder.playlist.station;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.stations.Station;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.item.playlist.station.BaseStationItem;
import com.evroren.recradio.recycler.item.playlist.station.StationItem;
import com.evroren.recradio2.R;

public class StationHolder extends BaseStationHolder<StationItem> {

    /**
     * Rebound here as a CardView so setCardBackgroundColor can be called; it hides the base
     * class's clickView field of the same name.
     */
    @BindView(R.id.click_view)
    CardView clickView;

    /**
     * Starts at false and is written only by setCanDrag from a primitive, so the unboxing in
     * updateUI never meets null.
     */
    private Boolean canDrag = false;

    public StationHolder(View view) {
        super(view);
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Station station) {
        return station.getShortTitle();
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public void updateUI() {
        BaseStationItem item = getItem();
        if (item == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        BasePlaylistUnit currentTrack = PlayHelper.getInstance().getCurrentItem();
        // All three conditions must hold: a current station that is paused falls to the else
        // branch and is drawn dimmed at 0.6 alpha.
        if (currentTrack != null && currentTrack.isSamePlayItem(item.getData()) && PlayHelper.getInstance().isPlaying()) {
            clickView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey_form_title));
            title.setAlpha(1);
            icon.setVisibility(View.INVISIBLE);
            iconHover.setVisibility(View.VISIBLE);
            // newLabel is hidden only on this branch; the dimmed branch leaves its visibility as
            // it was.
            newLabel.setVisibility(View.GONE);
        } else {
            clickView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.noCoverBg));
            title.setAlpha(0.6f);
            icon.setVisibility(View.VISIBLE);
            iconHover.setVisibility(View.INVISIBLE);
        }
        if (canDrag) {
            // The wobble is reloaded and restarted on each updateUI call while dragging;
            // clearAnimation stops it once drag mode is off.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.wobble);
            clickView.startAnimation(animation);
        } else {
            clickView.clearAnimation();
        }
    }
}
