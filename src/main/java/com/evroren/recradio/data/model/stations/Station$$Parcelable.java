/*
 * Writes a Station into an Android Parcel and reads it back under Parceler's wrapper contract,
 * including its nested list of StationTag objects. writeToParcel and CREATOR each use a fresh
 * IdentityCollection, while the static write and read pass that same collection down to
 * StationTag$$Parcelable, so a tag instance that appears twice is written once and comes back as
 * one shared object. Values go straight from and to the station's raw fields, so the query suffix
 * that the stream getters add is never parcelled.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Station$$Parcelable implements Parcelable, ParcelWrapper<Station> {

    private Station station;

    public Station$$Parcelable(Station station) {
        this.station = station;
    }

    @Override
    public Station getParcel() {
        return station;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(station, parcel, flags, new IdentityCollection());
    }

    public static void write(Station station, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this station is new to the collection; any other key was already written, so
        // only that key goes out as a back-reference.
        int identity = identityCollection.getKey(station);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The 18 fields follow in a fixed order that read repeats one to one; a field added
            // here must be added at the same spot in read, or every later value shifts.
            parcel.writeInt(identityCollection.put(station));
            parcel.writeString(station.streamHls);
            parcel.writeLong(station.ordered);
            parcel.writeString(station.stream64);
            parcel.writeString(station.iconGray);
            parcel.writeString(station.prefix);
            parcel.writeString(station.tooltip);
            parcel.writeString(station.shortTitle);
            // The boolean travels as an int, 1 for true and 0 for false; read treats only 1 as
            // true.
            parcel.writeInt(station.isNew ? 1 : 0);
            parcel.writeString(station.bgImage);
            parcel.writeString(station.title);
            parcel.writeString(station.iconFillWhite);
            // The count doubles as a null marker: a null list writes -1 and no tags, an empty list
            // writes 0, and read turns these back into null and an empty list respectively.
            if (station.tags == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(station.tags.size());
                for (StationTag stationTag : station.tags) {
                    StationTag$$Parcelable.write(stationTag, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(station.phone);
            parcel.writeString(station.stream128);
            parcel.writeString(station.iconFillColored);
            parcel.writeString(station.shareUrl);
            parcel.writeLong(station.id);
            parcel.writeString(station.stream320);
        }
    }

    public static Station read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A key that is only reserved points at a station still being read, so the stream
            // refers back into an unfinished object and reading stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Station) identityCollection.get(identity);
        }
        // The reserved slot holds the new station while its tags are read with the same
        // collection; at the end it is also stored under the stream's key for later
        // back-references.
        int key = identityCollection.reserve();
        Station station = new Station();
        identityCollection.put(key, station);
        station.streamHls = parcel.readString();
        station.ordered = parcel.readLong();
        station.stream64 = parcel.readString();
        station.iconGray = parcel.readString();
        station.prefix = parcel.readString();
        station.tooltip = parcel.readString();
        station.shortTitle = parcel.readString();
        station.isNew = parcel.readInt() == 1;
        station.bgImage = parcel.readString();
        station.title = parcel.readString();
        station.iconFillWhite = parcel.readString();
        int tagCount = parcel.readInt();
        List<StationTag> tags;
        // Any negative count, not only -1, reads as a null list.
        if (tagCount < 0) {
            tags = null;
        } else {
            tags = new ArrayList<>(tagCount);
            int i = 0;
            while (i < tagCount) {
                tags.add(StationTag$$Parcelable.read(parcel, identityCollection));
                i++;
            }
        }
        station.tags = tags;
        station.phone = parcel.readString();
        station.stream128 = parcel.readString();
        station.iconFillColored = parcel.readString();
        station.shareUrl = parcel.readString();
        station.id = parcel.readLong();
        station.stream320 = parcel.readString();
        identityCollection.put(identity, station);
        return station;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Station$$Parcelable> CREATOR = new Parcelable.Creator<Station$$Parcelable>() {
        @Override
        public Station$$Parcelable createFromParcel(Parcel parcel) {
            return new Station$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Station$$Parcelable[] newArray(int size) {
            return new Station$$Parcelable[size];
        }
    };
}
