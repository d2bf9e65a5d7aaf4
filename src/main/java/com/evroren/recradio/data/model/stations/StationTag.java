package com.evroren.recradio.data.model.stations;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * A genre or a station tag. Room keys the rows on order, which counts up on each insert; the id
 * is the server's and may repeat.
 */
@Parcel
@Entity(tableName = "stationTag")
public class StationTag {
    @SerializedName("id")
    int id;
    @PrimaryKey(autoGenerate = true)
    @Expose
    public long order;
    @SerializedName("name")
    String name;
    @SerializedName("is_genre")
    public boolean isGenre;
    @SerializedName("svg")
    public String svg;

    public StationTag() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The local order is left out, so a stored tag equals the same tag fresh from the server.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StationTag that = (StationTag) o;
        return id == that.id && isGenre == that.isGenre && Objects.equals(name, that.name)
                && Objects.equals(svg, that.svg);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, isGenre, svg);
    }

    @Override
    public String toString() {
        return "StationTag{id=" + id + ", name='" + name + "', isGenre=" + isGenre + '}';
    }
}
