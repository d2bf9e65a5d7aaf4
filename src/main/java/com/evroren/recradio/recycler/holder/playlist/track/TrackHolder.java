/*
 * Music track row built on the track holder, adding a drag handle, a "more" button, a new label, a
 * favourite icon and an optional extra title line. setItem runs the base binding, then colours the
 * texts by playability and shows each optional view only when the item carries the matching
 * listener or flag. Taps on the drag handle and the more button go through TrackClickListener with
 * types 0 and 1.
 */
package com.evroren.recradio.recycler.holder.playlist.track;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;
import com.evroren.recradio2.R;

public class TrackHolder extends BaseTrackPlaylistUnitHolder<TrackItem> {

    @BindView(R.id.drag)
    View drag;
    @BindView(R.id.drag_bg)
    View dragBg;
    @BindView(R.id.more)
    View more;
    /**
     * Hides the base class's isNewLabel field of the same name, so the base binding's optional
     * lookup does not fill this one.
     */
    @BindView(R.id.isNewLabel)
    View isNewLabel;
    @BindView(R.id.image_favorite)
    ImageView imageFavorite;
    @BindView(R.id.extra_title)
    TextView extraTitle;
    @BindView(R.id.titleLayout)
    ConstraintLayout titleLayout;

    public TrackHolder(View view) {
        super(view);
    }

    public static void onDragClick(TrackItem trackItem, View itemView) {
        handleDragClick(trackItem, itemView);
    }

    public static void onMoreClick(TrackItem trackItem, View itemView) {
        handleMoreClick(trackItem, itemView);
    }

    /**
     * Both handlers do nothing when the item has no listener, and setItem hides the matching view
     * in that case.
     */
    private static void handleDragClick(TrackItem trackItem, View itemView) {
        TrackItem.DragListener dragListener = trackItem.dragListener;
        if (dragListener != null) {
            dragListener.click();
        }
    }

    private static void handleMoreClick(TrackItem trackItem, View view) {
        TrackItem.MoreListener moreListener = trackItem.moreListener;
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
    public void setItem(@NonNull TrackItem item) {
        super.setItem(item);
        // The cast repeats the base class's assumption that the item's data is a
        // BaseTrackPlaylistUnit.
        final BaseTrackPlaylistUnit trackUnit = (BaseTrackPlaylistUnit) item.getData();
        // dragBg is hidden on each bind, whatever the item holds.
        dragBg.setVisibility(View.GONE);
        Context context = itemView.getContext();
        // Playable tracks use the item's own colour resource ids for the three lines; unplayable
        // ones share a single dimmed colour.
        if (trackUnit.isPlayable()) {
            title.setTextColor(context.getResources().getColor(item.titleColor));
            subtitle.setTextColor(context.getResources().getColor(item.subtitleColor));
            extraTitle.setTextColor(context.getResources().getColor(item.extraTitleColor));
        } else {
            int color = context.getResources().getColor(R.color.whiteAlpha30);
            title.setTextColor(color);
            subtitle.setTextColor(color);
            extraTitle.setTextColor(color);
        }

        // With no extra title the subtitle may wrap to two lines; when an extra title is shown,
        // the subtitle is cut to one line.
        if (TextUtils.isEmpty(item.extraTitle)){
            extraTitle.setVisibility(View.GONE);
            subtitle.setMaxLines(2);
        } else {
            extraTitle.setVisibility(View.VISIBLE);
            extraTitle.setText(item.extraTitle);
            subtitle.setMaxLines(1);
        }
        // Visibility follows the presence of each listener, while the click listeners below are
        // attached either way; a GONE view receives no taps.
        drag.setVisibility(item.dragListener == null ? View.GONE : View.VISIBLE);
        more.setVisibility(item.moreListener == null ? View.GONE : View.VISIBLE);
        isNewLabel.setVisibility(item.isNew ? View.VISIBLE : View.GONE);
        imageFavorite.setVisibility(item.isFavorite ? View.VISIBLE : View.GONE);
        // The type passed, 0 for drag and 1 for more, selects which tap is forwarded for this
        // item.
        drag.setOnClickListener(new TrackClickListener(item, 0));
        more.setOnClickListener(new TrackClickListener(item, 1));
    }
}
