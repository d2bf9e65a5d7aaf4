/*
 * A Room entity in table "recentlyListenedTrack" holding a copy of a Track's fields and parceled
 * through RecentlyListenedTrack$$Parcelable. Its identity as a play item rests on order, not id,
 * so one song heard twice with different order values counts as two items.
 */
package com.evroren.recradio.data.model.station;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;

import com.evroren.recradio.data.model.BasePlaylistUnit;
import com.evroren.recradio.data.model.meta.MetaTrack;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
@Entity(tableName = "recentlyListenedTrack")
public class RecentlyListenedTrack extends Track {
    /**
     * FavoriteTrack$$Parcelable-style read calls this and then sets each field directly.
     */
    public RecentlyListenedTrack(){}
    public RecentlyListenedTrack(@NonNull MetaTrack metaTrack) {
        this(metaTrack.getTrack());
    }

    /**
     * Copies the shared Track fields. order, noFav and formatedTime are not copied and keep their
     * defaults.
     */
    public RecentlyListenedTrack(@NonNull Track track) {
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
     * Adds order to the content comparison, so two entries for the same song at different
     * positions are unequal. noFav and formatedTime are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecentlyListenedTrack)) return false;
        Track album = (RecentlyListenedTrack) o;
        return
                order == album.order &&
                id == album.id &&
                time == album.time &&
                Objects.equals(artist, album.artist) &&
                Objects.equals(song, album.song) &&
                Objects.equals(service, album.service) &&
                Objects.equals(itunesUrl, album.itunesUrl) &&
                Objects.equals(listenUrl, album.listenUrl) &&
                Objects.equals(trackPrice, album.trackPrice) &&
                Objects.equals(image100, album.image100) &&
                Objects.equals(image600, album.image600);

    }

    @Override
    public int hashCode() {
        return Objects.hash(order, id, time, artist, time, service, itunesUrl,
                listenUrl, trackPrice, image100, image600);
    }

    /**
     * Requires the exact same class and matches on order alone, so two entries with equal id but
     * different order are different play items.
     */
    @Override
    public boolean isSamePlayItem(@Nullable BasePlaylistUnit unit) {
        if (this == unit){
            return true;
        }
        if (unit == null || getClass() != unit.getClass()){
            return false;
        }
        RecentlyListenedTrack recentlyListenedTrack = (RecentlyListenedTrack) unit;
        return Objects.equals(this.order, recentlyListenedTrack.order);
    }
}
