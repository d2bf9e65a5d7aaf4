/*
 * Base for track entries, adding a subtitle and building a share text from the title and subtitle
 * through a string resource template.
 */
package com.evroren.recradio.data.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evroren.recradio2.R;

import org.jetbrains.annotations.Nullable;

public abstract class BaseTrackPlaylistUnit extends BasePlaylistUnit {
    @Override
    @Nullable
    public abstract String getAlbum();

    @Override
    @Nullable
    public abstract String getArtist();

    @Override
    @Nullable
    public abstract String getArtworkUrl();

    @Override
    @Nullable
    public abstract String getDownloadedMediaUri();

    @Override
    @Nullable
    public abstract String getMediaUrl();

    @Override
    @NonNull
    public String getShareString(@NonNull Context context) {
        // The template receives the title, then the subtitle. A null value is passed as an empty
        // string.
        String title = getTitle();
        String subtitle = getSubtitle();
        // For title "Song" and a null subtitle, the template is formatted with "Song" and ""; the
        // template text itself comes from the given context.
        return String.format(context.getString(R.string.share_template_track),
                title != null ? title : "", subtitle != null ? subtitle : "");
    }

    /**
     * Supplies the second argument of the share template.
     */
    @androidx.annotation.Nullable
    public abstract String getSubtitle();

    @Override
    @Nullable
    public abstract String getThumbnailUrl();

    @Override
    @Nullable
    public abstract String getTitle();
}
