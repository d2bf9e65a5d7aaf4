/*
 * Base for the app's playlist entries, which are passed to the PlaylistCore library as
 * PlaylistItem objects. Subclasses supply text, artwork and media locations, and the base derives
 * the id, a fixed media type, playability and a debug string from them.
 */
package com.evroren.recradio.data.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.devbrackets.android.playlistcore.api.PlaylistItem;

import org.jetbrains.annotations.Nullable;

public abstract class BasePlaylistUnit implements PlaylistItem {

    @Override
    @Nullable
    public abstract String getAlbum();

    @Override
    @Nullable
    public abstract String getArtist();

    @Nullable
    public abstract String getArtworkUrl();

    @Override
    public boolean getDownloaded() {
        return false;
    }

    @Nullable
    public abstract String getDownloadedMediaUri();

    @Override
    public long getId() {
        // Taken from hashCode, so the id is only as stable and unique as the subclass's hashCode;
        // the int is widened to long.
        return hashCode();
    }

    public final int getMediaType() {
        return 1;
    }

    @Nullable
    public abstract String getMediaUrl();

    @NonNull
    public abstract String getShareString(@NonNull Context context);

    @Nullable
    public abstract String getThumbnailUrl();

    @Override
    @Nullable
    public abstract String getTitle();

    public boolean isPlayable() {
        // Playable when either source exists: a null or empty stream URL still passes if a
        // downloaded URI is present, as with an asset-backed item.
        return !TextUtils.isEmpty(getMediaUrl()) || !TextUtils.isEmpty(getDownloadedMediaUri());
    }

    public abstract boolean isSamePlayItem(@androidx.annotation.Nullable BasePlaylistUnit basePlaylistUnit);

    public boolean isShareable() {
        return false;
    }

    public abstract boolean isStreamItem();

    @Override
    @NonNull
    public String toString() {
        return "BasePlaylistUnit(mediaType=" + getMediaType() + ", isStreamItem=" + isStreamItem() + ", id=" +
                getId() + ", getDownloaded=" + getDownloaded() + ", isShareable=" + isShareable() + ")";
    }
}
