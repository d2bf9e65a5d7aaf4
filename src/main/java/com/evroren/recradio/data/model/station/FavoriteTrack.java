/*
 * A Room entity in table "favoriteTrack" that extends Track with a remote sync status, kept as an
 * enum name string. Instances are made by copying fields from a Track or MetaTrack and are
 * parceled through FavoriteTrack$$Parcelable. equals and hashCode depend on content including
 * syncStatus, while isSamePlayItem looks only at id.
 */
package com.evroren.recradio.data.model.station;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import com.google.gson.annotations.Expose;
import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
@Entity(tableName = "favoriteTrack")
public class FavoriteTrack extends Track {

    /* Remote sync status, stored as a FavoriteSyncStatusEnum name */
    @NonNull
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    /**
     * FavoriteTrack$$Parcelable.read calls this constructor and then fills the fields directly.
     */
    public FavoriteTrack(){}
    public FavoriteTrack(@NonNull MetaTrack metaTrack) {
        this(metaTrack.getTrack());
    }

    /**
     * Copies the shared Track fields. formatedTime, noFav and order are left at their defaults,
     * and syncStatus stays at NONE.
     */
    public FavoriteTrack(@NonNull Track track) {
        id = track.id;
        artist = track.artist;
        song = track.song;
        time = track.time;
        service = track.service;
        itunesUrl = track.itunesUrl;
        listenUrl = track.listenUrl;
        trackPrice = track.trackPrice;
        image100 = track.image100;
        image600 = track.image600;
    }

    /**
     * Compares id, time, eight string fields and syncStatus, but not order, noFav or formatedTime.
     * So two copies of the same track differing only in sync status are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteTrack)) return false;
        FavoriteTrack album = (FavoriteTrack) o;
        return id == album.id &&
                time == album.time &&
                Objects.equals(artist, album.artist) &&
                Objects.equals(song, album.song) &&
                Objects.equals(service, album.service) &&
                Objects.equals(itunesUrl, album.itunesUrl) &&
                Objects.equals(listenUrl, album.listenUrl) &&
                Objects.equals(trackPrice, album.trackPrice) &&
                Objects.equals(image100, album.image100) &&
                Objects.equals(image600, album.image600) &&
                Objects.equals(syncStatus, album.syncStatus);

    }

    /**
     * Turns the stored name back into the enum. A null or unknown string makes valueOf throw, and
     * the error is logged and NONE returned, so callers never get null.
     */
    @NonNull
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        FavoriteSyncStatusEnum syncStatusEnum;
        try {
            syncStatusEnum = FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable t) {
            Timber.e(t);
            syncStatusEnum = FavoriteSyncStatusEnum.NONE;
        }
        return syncStatusEnum;
    }

    /**
     * Hashes a subset of what equals compares, so equal tracks always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, time, artist, time, service, itunesUrl,
                listenUrl, trackPrice, image100, image600, syncStatus);
    }

    /**
     * Requires the exact same class, unlike the instanceof in equals. Matches on id alone, so a
     * favourite is the same play item whatever its sync status.
     */
    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit unit) {
        if (this == unit){
            return true;
        }
        if (unit == null || getClass() != unit.getClass()){
            return false;
        }
        FavoriteTrack recentlyListenedTrack = (FavoriteTrack) unit;
        return Objects.equals(this.id, recentlyListenedTrack.id);
    }

    /**
     * Stores the status as a string so the entity keeps it in a plain text column.
     */
    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum syncStatusEnum) {
        this.syncStatus = syncStatusEnum.toString();
    }
}
