package com.evroren.recradio.data.model.stations;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evroren.recradio.data.model.favorites.FavoriteSyncStatusEnum;

import java.util.Objects;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
@Entity(tableName = "favoriteStation")
public class FavoriteStation {
    @SerializedName("id")
    long id;
    @Expose
    public long position;
    @NonNull
    @Expose
    public String syncStatus = FavoriteSyncStatusEnum.NONE.toString();
    @PrimaryKey(autoGenerate = true)
    @Expose
    @Deprecated
    public long order;


    public FavoriteStation() {
    }

    public FavoriteStation(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public FavoriteSyncStatusEnum getSyncStatusEnum() {
        // valueOf fails on null or on text that is no constant name; such a failure is logged and
        // read as NONE, so syncStatus "x" gives NONE.
        try {
            return FavoriteSyncStatusEnum.valueOf(syncStatus);
        } catch (Throwable throwable) {
            Timber.e(throwable);
            return FavoriteSyncStatusEnum.NONE;
        }
    }

    public void setSyncStatusEnum(@NonNull FavoriteSyncStatusEnum favoriteSyncStatusEnum) {
        this.syncStatus = favoriteSyncStatusEnum.toString();
    }

    @Override
    public int hashCode() {
        // Equality and hash use only id and syncStatus, so two rows that differ only in position
        // or order are equal.
        return Objects.hash(id, syncStatus);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavoriteStation that = (FavoriteStation) o;

        if (id != that.id) return false;
        return Objects.equals(syncStatus, that.syncStatus);
    }
}
