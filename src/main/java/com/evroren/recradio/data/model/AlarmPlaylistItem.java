/*
 * Describes the fixed alarm sound as a playlist item: it plays a bundled asset, has no remote URL,
 * artwork or metadata apart from a localized title, and gives an empty share string.
 */
package com.evroren.recradio.data.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evroren.recradio.App;
import com.evroren.recradio2.R;

public class AlarmPlaylistItem extends BasePlaylistUnit {
    @Nullable
    @Override
    public String getAlbum() {
        return null;
    }

    @Nullable
    @Override
    public String getArtist() {
        return null;
    }

    @Nullable
    @Override
    public String getArtworkUrl() {
        return null;
    }

    @Override
    public boolean getDownloaded() {
        // Reported as downloaded because its media comes from the app's assets; since
        // getDownloadedMediaUri is non-empty, isPlayable is true even with a null media URL.
        return true;
    }

    @Nullable
    @Override
    public String getDownloadedMediaUri() {
        return "asset:///alarm.mp3";
    }

    @Nullable
    @Override
    public String getMediaUrl() {
        return null;
    }

    @NonNull
    @Override
    public String getShareString(@NonNull Context context) {
        return "";
    }

    @Nullable
    @Override
    public String getThumbnailUrl() {
        return null;
    }

    @Nullable
    @Override
    public String getTitle() {
        return App.getContext().getString(R.string.alarm);
    }

    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit basePlaylistUnit) {
        // Any two AlarmPlaylistItem instances count as the same item, although getId, based on the
        // inherited hashCode, can differ between them.
        if (this == basePlaylistUnit) return true;
        if (basePlaylistUnit == null || getClass() != basePlaylistUnit.getClass()) return false;
        return true;
    }

    @Override
    public boolean isStreamItem() {
        return false;
    }
}
