package com.evroren.recradio.data.model.podcast;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.google.gson.annotations.Expose;

import java.util.Objects;

import timber.log.Timber;

/**
 * A favourite podcast track: the track's own columns plus its sync status, stored by name.
 */
@Entity(tableName = "favoritePodcastTrack")
public class FavoritePodcastTrack extends PodcastTrack {

    @NonNull
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoritePodcastTrack() {
    }

    /**
     * Copies the track's stored fields; order stays 0, so the insert gives the row a new key.
     */
    public FavoritePodcastTrack(@NonNull PodcastTrack track) {
        id = track.id;
        podcastId = track.podcastId;
        artist = track.artist;
        song = track.song;
        image100 = track.image100;
        image600 = track.image600;
        link = track.link;
        noFav = track.noFav;
        playlist = track.playlist;
        shareUrl = track.shareUrl;
        isNew = track.isNew;
    }

    /**
     * An unknown stored name falls back to NONE.
     */
    @NonNull
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        try {
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable throwable) {
            Timber.e(throwable);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Objects.equals(syncStatus, ((FavoritePodcastTrack) obj).syncStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), syncStatus);
    }
}
