/*
 * Puts a StationTag into an Android Parcel and rebuilds it from one, so Parceler can handle it as
 * a ParcelWrapper. write and read share an IdentityCollection. The first time an instance is met,
 * it gets a new identity and its fields follow. Later meetings write only that identity, so one
 * shared object comes back as one object. writeToParcel and CREATOR each start a top-level write
 * or read with a fresh collection.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for StationTag, written in the style of the other wrappers: fields go as id,
 * order, name, isGenre, svg, and read takes them in the same order.
 */
public class StationTag$$Parcelable implements Parcelable, ParcelWrapper<StationTag> {

    private StationTag stationTag;

    public StationTag$$Parcelable(StationTag stationTag) {
        this.stationTag = stationTag;
    }

    @Override
    public StationTag getParcel() {
        return stationTag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(stationTag, parcel, flags, new IdentityCollection());
    }

    public static void write(StationTag stationTag, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet written into this collection; any other value
        // means only its identity needs writing.
        int identity = identityCollection.getKey(stationTag);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the identity that read will later key on. The field order below must
            // match read exactly, because a Parcel carries no field names.
            parcel.writeInt(identityCollection.put(stationTag));
            parcel.writeInt(stationTag.id);
            parcel.writeLong(stationTag.order);
            parcel.writeString(stationTag.name);
            // Booleans go as the int 1 or 0; read treats only 1 as true.
            parcel.writeInt(stationTag.isGenre ? 1 : 0);
            parcel.writeString(stationTag.svg);
        }
    }

    public static StationTag read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity means this tag was already rebuilt earlier in the same read, so that
        // same instance is returned.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StationTag) identityCollection.get(identity);
        }
        // The new object is stored under a reserved key before its fields are read, so a reference
        // back to it during reading is caught as a loop rather than recursing.
        int key = identityCollection.reserve();
        StationTag stationTag = new StationTag();
        identityCollection.put(key, stationTag);
        stationTag.id = parcel.readInt();
        stationTag.order = parcel.readLong();
        stationTag.name = parcel.readString();
        stationTag.isGenre = parcel.readInt() == 1;
        stationTag.svg = parcel.readString();
        // The tag is then stored under the identity the writer sent, which is what later
        // references in the parcel carry.
        identityCollection.put(identity, stationTag);
        return stationTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StationTag$$Parcelable> CREATOR = new Parcelable.Creator<StationTag$$Parcelable>() {
        @Override
        public StationTag$$Parcelable createFromParcel(Parcel parcel) {
            return new StationTag$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public StationTag$$Parcelable[] newArray(int size) {
            return new StationTag$$Parcelable[size];
        }
    };
}
