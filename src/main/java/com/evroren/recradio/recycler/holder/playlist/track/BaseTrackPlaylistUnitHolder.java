/*
 * Binds one track or podcast episode row and keeps its play-state indicators current. setItem
 * wires the click targets, text and artwork, then calls updateUI. The listener registered in the
 * constructor calls updateUI again on each play, pause or stop reported by the shared PlayHelper.
 * Subclasses decide whether artwork uses the thumbnail or the artwork URL and whether an idle row
 * shows a play badge, and they may bind further views after calling super.setItem.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.extensions.ImageExtensionsKt;
import com.evroren.recradio.play.PlayHelper;
import com.evroren.recradio.recycler.holder.playlist.station.StationLongClickListener;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.BaseTrackPlaylistUnitItem;
import com.evroren.recradio.view.equalizer.EqualizerView;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public abstract class BaseTrackPlaylistUnitHolder<T extends BaseTrackPlaylistUnitItem> extends BaseViewHolder<T> {

    /**
     * Built once per holder in the constructor; each of its callbacks only redraws this holder.
     */
    private final PlayHelper.Listener playHelperListener;

    @BindView(R.id.click_view)
    View clickView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    /**
     * The nullable fields come from optional lookups in the binding, so a layout may leave these
     * views out; each use in this class checks for null first.
     */
    @BindView(R.id.image)
    @Nullable
    AppCompatImageView image;

    @BindView(R.id.track_status_bg)
    @Nullable
    View trackStatusBg;

    @BindView(R.id.track_status_play)
    @Nullable
    View trackStatusPlay;

    /**
     * Not nullable: updateUI calls it without a check, and the binding requires it in every
     * layout.
     */
    @BindView(R.id.track_status_equalizer)
    EqualizerView trackStatusEqualizer;

    @BindView(R.id.detail)
    @Nullable
    ImageView detail;

    @BindView(R.id.image_favorite)
    @Nullable
    ImageView imageView;

    @BindView(R.id.isNewLabel)
    @Nullable
    View isNewLabel;

    public BaseTrackPlaylistUnitHolder(View view) {
        super(view);
        // Registration happens at construction, before any item is set; updateUI returns early
        // when getItem() gives null.
        playHelperListener = new PlayHelper.Listener() {
            @Override
            public void pause(boolean isRewinding) {
                onPlayStateChanged(BaseTrackPlaylistUnitHolder.this);
            }

            @Override
            public void play(@NonNull BasePlaylistUnit basePlaylistUnit, boolean isRewinding) {
                onPlayStateChanged(BaseTrackPlaylistUnitHolder.this);
            }

            @Override
            public void stop(boolean isRewinding) {
                // All three events lead to the same full redraw, and the isRewinding flag is not
                // used.
                BaseTrackPlaylistUnitHolder.onPlayStateChanged(BaseTrackPlaylistUnitHolder.this);
            }
        };
        PlayHelper.getInstance().addListener(playHelperListener);
    }

    /**
     * These static entry points let listener objects such as StationLongClickListener route events
     * here without holding the holder; each forwards to a private handler that calls the item's
     * listener.
     */
    public static boolean onItemLongClick(BaseTrackPlaylistUnitItem item, View view) {
        return handleItemLongClick(item, view);
    }

    public static void onItemLongClickAction(BaseTrackPlaylistUnitItem unitItem, View itemView) {
        handleItemLongClickAction(unitItem, itemView);
    }

    public static void onItemClick(BaseTrackPlaylistUnitItem item, View view) {
        handleItemClick(item, view);
    }

    public static void onPlayStateChanged(BaseTrackPlaylistUnitHolder viewHolder) {
        viewHolder.updateUI();
    }

    private static void handleItemClick(BaseTrackPlaylistUnitItem item, View view) {
        // item.listener is dereferenced without a check, so every item that reaches the click or
        // long-click paths needs a listener.
        item.listener.click(item);
    }

    /**
     * Returning true tells Android the long press was consumed.
     */
    private static boolean handleItemLongClick(BaseTrackPlaylistUnitItem item, View view) {
        item.listener.longClick(item);
        return true;
    }

    private static void handleItemLongClickAction(BaseTrackPlaylistUnitItem item, View view) {
        item.listener.longClick(item);
    }

    /**
     * Reached from setItem and from the PlayHelper callbacks; it derives every indicator from
     * PlayHelper's current state, so calling it again gives the same result.
     */
    private void updateUI() {
        final BasePlaylistUnitItem trackPlaylistUnitItem = getItem();
        if (trackPlaylistUnitItem == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // When PlayHelper reports this row's data as playing, the equalizer animates, the detail
        // icon shows and title and subtitle are selected.
        if (PlayHelper.getInstance().isPlaying(trackPlaylistUnitItem.getData())) {
            trackStatusEqualizer.setVisibility(View.VISIBLE);
            trackStatusEqualizer.animateBars();
            if (trackStatusBg != null) {
                trackStatusBg.setVisibility(View.VISIBLE);
            }
            if (trackStatusPlay != null) {
                trackStatusPlay.setVisibility(View.INVISIBLE);
            }
            if (detail != null) {
                detail.setVisibility(View.VISIBLE);
            }
            // Selection is what lets a marquee-ellipsized TextView scroll, so only the playing
            // row's text moves.
            title.setSelected(true);
            subtitle.setSelected(true);
        } else {
            trackStatusEqualizer.stopBars();
            trackStatusEqualizer.setVisibility(View.GONE);
            if (detail != null) {
                detail.setVisibility(View.GONE);
            }
            // The cast assumes the item's data is a BaseTrackPlaylistUnit. An idle row shows the
            // play badge only when the subclass enables it and the unit is playable;
            // PodcastTrackHolder and TrackHolder both return false, so their idle rows hide it.
            if (isShowPlayStatus() && ((BaseTrackPlaylistUnit) trackPlaylistUnitItem.getData()).isPlayable()) {
                if (trackStatusBg != null) {
                    trackStatusBg.setVisibility(View.VISIBLE);
                }
                if (trackStatusPlay != null) {
                    trackStatusPlay.setVisibility(View.VISIBLE);
                }
            } else {
                if (trackStatusBg != null) {
                    trackStatusBg.setVisibility(View.INVISIBLE);
                }
                if (trackStatusPlay != null) {
                    trackStatusPlay.setVisibility(View.INVISIBLE);
                }
            }
            title.setSelected(false);
            subtitle.setSelected(false);
        }
    }

    public abstract boolean isBigImage();

    public abstract boolean isShowPlayStatus();

    @Override
    public void setItem(@NonNull T item) {
        // The base class receives the item before any views are bound from it.
        super.setItem(item);
        final BaseTrackPlaylistUnit trackPlaylistUnit = item.getData();
        // Unplayable units get their click, long-click and detail listeners removed and the touch
        // feedback cleared, so a reused row keeps no handler from an earlier playable item.
        if (trackPlaylistUnit.isPlayable()) {
            clickView.setOnClickListener(new BaseTrackPlaylistUnitClickListener(item, 0));
            // Type 1 makes StationLongClickListener call onItemLongClick here, which reports the
            // press as consumed.
            clickView.setOnLongClickListener(new StationLongClickListener(item, 1));
            if (detail != null) {
                detail.setOnClickListener(new BaseTrackPlaylistUnitClickListener(item, 1));
            }
            final Context context = getContext();
            TypedValue outValue = new TypedValue();
            // Resolves the theme's selectableItemBackground to a drawable resource id for touch
            // feedback.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            // A CardView takes the feedback as its foreground, which View supports only from API
            // 23 (M), so cards on older devices get none; other views take it as their background.
            if (clickView instanceof CardView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    clickView.setForeground(context.getDrawable(outValue.resourceId));
                }
            } else {
                clickView.setBackgroundResource(outValue.resourceId);
            }
        } else {
            clickView.setOnClickListener(null);
            clickView.setOnLongClickListener(null);
            if (detail != null) {
                detail.setOnClickListener(null);
            }
            if (clickView instanceof CardView) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    clickView.setForeground(null);
                }
            } else {
                clickView.setBackground(null);
            }
        }
        title.setText(trackPlaylistUnit.getTitle());
        subtitle.setText(trackPlaylistUnit.getSubtitle());
        // Empty text collapses the view with GONE so it takes no space; a track without a subtitle
        // shows only its title line.
        title.setVisibility(TextUtils.isEmpty(title.getText()) ? View.GONE : View.VISIBLE);
        subtitle.setVisibility(TextUtils.isEmpty(subtitle.getText()) ? View.GONE : View.VISIBLE);
        if (image != null) {
            // isBigImage picks the thumbnail URL and false picks the artwork URL; both subclasses
            // here return false and so load the artwork URL.
            ImageExtensionsKt.loadTrackImageWithDefault(image, isBigImage() ? trackPlaylistUnit.getThumbnailUrl() : trackPlaylistUnit.getArtworkUrl());
        }
        trackPlaylistUnit.getSubtitle();
        // The play state is redrawn last, after the listeners and text for this item are in place.
        updateUI();
    }
}
