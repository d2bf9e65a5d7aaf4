/*
 * Row model for a podcast track. Besides the track and click listener kept by its base, it holds
 * color resource ids for three text lines, an optional extra title, new and favorite flags, and
 * optional more and drag callbacks. The full constructor sets every field as given. The shorter
 * ones chain to it with fixed colors and no extra title, and differ only in which callbacks and
 * flags they accept.
 */
package com.evroren.recradio.recycler.item.playlist.podcast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.BaseTrackPlaylistUnitItem;
import com.evroren.recradio2.R;

public class PodcastTrackItem extends BaseTrackPlaylistUnitItem {
    /**
     * Holds an R.color resource id, not a resolved color value; the shorter constructors pass
     * R.color.white here.
     */
    public final int titleColor;
    public final int subtitleColor;
    public final int extraTitleColor;
    @Nullable
    public final String extraTitle;

    @Nullable
    public final boolean isNew;

    /**
     * Null when the row is built through a constructor that takes no drag callback, so code that
     * renders the row must check before calling click().
     */
    @Nullable
    public final DragListener dragListener;
    @Nullable
    public final boolean isFavorite;

    /**
     * Null when the drag-only constructor is used.
     */
    @Nullable
    public final MoreListener moreListener;

    /**
     * Stores each argument unchanged with no checks, so null callbacks or a null extraTitle pass
     * straight into the fields.
     */
    public PodcastTrackItem(BaseTrackPlaylistUnit data,
                            int titleColorRes, int subtitleColorRes,
                            int extraTitleColorRes, @Nullable String extraTitle, boolean isNew,
                            @NonNull BasePlaylistUnitItem.Listener listener,
                            @Nullable MoreListener moreListener,
                            @Nullable DragListener dragListener,
                            boolean isFavorite) {
        super(data, listener);
        this.titleColor = titleColorRes;
        this.subtitleColor = subtitleColorRes;
        this.extraTitleColor = extraTitleColorRes;
        this.extraTitle = extraTitle;
        this.isNew = isNew;
        this.moreListener = moreListener;
        this.dragListener = dragListener;
        this.isFavorite = isFavorite;
    }

    /**
     * Defaults: white title, whiteAlpha40 for subtitle and extra title, no extra title, not new,
     * not favorite and no drag callback.
     */
    public PodcastTrackItem(BaseTrackPlaylistUnit data,
                            @NonNull BasePlaylistUnitItem.Listener listener,
                            @NonNull MoreListener moreListener) {
        this(
                data,
                R.color.white, R.color.whiteAlpha40,
                R.color.whiteAlpha40, null, false,
                listener,
                moreListener,
                null, false
        );
    }

    /**
     * Same defaults as the more-only form, but it sets a drag callback and leaves moreListener
     * null.
     */
    public PodcastTrackItem(BaseTrackPlaylistUnit data,
                            @NonNull BasePlaylistUnitItem.Listener listener,
                            @NonNull DragListener dragListener) {
        this(
                data,
                R.color.white, R.color.whiteAlpha40,
                R.color.whiteAlpha40, null, false,
                listener,
                null,
                dragListener, false);
    }

    /**
     * Accepts both callbacks. dragListener carries no annotation, and passing null gives the same
     * item as the more-only form.
     */
    public PodcastTrackItem(BaseTrackPlaylistUnit data,
                            @NonNull BasePlaylistUnitItem.Listener listener,
                            @NonNull MoreListener moreListener,
                            DragListener dragListener) {
        this(
                data,
                R.color.white, R.color.whiteAlpha40,
                R.color.whiteAlpha40, null, false,
                listener,
                moreListener,
                dragListener, false
        );
    }

    /**
     * The only short form that lets the caller set isNew and isFavorite; the colors and extra
     * title still take the defaults. Its parameter order differs from the full constructor: the
     * flags come before dragListener here.
     */
    public PodcastTrackItem(BaseTrackPlaylistUnit data,
                            @NonNull BasePlaylistUnitItem.Listener listener,
                            @NonNull MoreListener moreListener,
                            boolean isNew,
                            boolean isFavorite, DragListener dragListener) {
        this(
                data,
                R.color.white, R.color.whiteAlpha40,
                R.color.whiteAlpha40, null, isNew,
                listener,
                moreListener,
                dragListener, isFavorite
        );
    }

    /**
     * Receives the whole item, so the handler can read its track data and flags.
     */
    public interface MoreListener {
        void more(@NonNull PodcastTrackItem item);
    }

    /**
     * Takes no arguments, so the handler learns which row fired it only through whatever it
     * captured itself.
     */
    public interface DragListener {
        void click();
    }
}
