/*
 * Stores one podcast subscription as a Room row parsed from the server's JSON, with its sync
 * status held as the enum's name and read back leniently.
 */
package com.evroren.recradio.data.model.podcast;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import timber.log.Timber;

/**
 * One podcast subscription. Room keys rows on order, which counts up on each insert; id is the
 * podcast's.
 */
@Entity(tableName = "favoritePodcast")
public class FavoritePodcast {
    @SerializedName("id")
    long id;
    @SerializedName("count")
    public long count;
    @PrimaryKey(autoGenerate = true)
    @Expose
    public long order;
    /**
     * New rows start as NONE until setSyncStatusEnum marks them ADD or REMOVE.
     */
    @NonNull
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();

    public FavoritePodcast() {
    }

    /**
     * Builds a row for a podcast id with count 0 and status NONE; order stays 0, so Room assigns a
     * key on insert.
     */
    public FavoritePodcast(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCount() {
        return count;
    }

    /**
     * An unknown stored name falls back to NONE.
     */
    @NonNull
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        // valueOf is case-sensitive, so a stored "add" also falls back to NONE after the error is
        // logged.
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FavoritePodcast that = (FavoritePodcast) o;
        // order is left out of equality and hash, so the same subscription read back with its
        // generated key still equals the one inserted.
        return id == that.id && count == that.count && Objects.equals(syncStatus, that.syncStatus);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, count, syncStatus);
    }
}
