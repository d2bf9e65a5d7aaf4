/*
 * Flattens a FavoriteStation into an Android Parcel and rebuilds it under Parceler's wrapper
 * contract. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read, which other wrappers can call with a shared collection so that one
 * instance referenced twice is written once and comes back as one object. Each object starts with
 * an int identity key, and the four fields follow in a fixed order.
 */
package com.evroren.recradio.data.model.stations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FavoriteStation$$Parcelable implements Parcelable, ParcelWrapper<FavoriteStation> {

    private FavoriteStation favoriteStation;

    public FavoriteStation$$Parcelable(FavoriteStation favoriteStation) {
        this.favoriteStation = favoriteStation;
    }

    @Override
    public FavoriteStation getParcel() {
        return favoriteStation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(favoriteStation, parcel, flags, new IdentityCollection());
    }

    public static void write(FavoriteStation favoriteStation, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an instance not yet in this collection; any other value means it was
        // already written, so only its key goes out as a back-reference and no fields follow.
        int identity = identityCollection.getKey(favoriteStation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key, written first so read can tie
            // that key to the rebuilt object; read must take id, position, syncStatus and order in
            // exactly this order.
            parcel.writeInt(identityCollection.put(favoriteStation));
            parcel.writeLong(favoriteStation.id);
            parcel.writeLong(favoriteStation.position);
            parcel.writeString(favoriteStation.syncStatus);
            parcel.writeLong(favoriteStation.order);
        }
    }

    public static FavoriteStation read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FavoriteStation) identityCollection.get(identity);
        }
        // The slot is reserved and filled before the fields are read, then the object is also
        // stored under the key from the stream so later back-references resolve to it.
        int key = identityCollection.reserve();
        FavoriteStation favoriteStation = new FavoriteStation();
        identityCollection.put(key, favoriteStation);
        favoriteStation.id = parcel.readLong();
        favoriteStation.position = parcel.readLong();
        favoriteStation.syncStatus = parcel.readString();
        favoriteStation.order = parcel.readLong();
        identityCollection.put(identity, favoriteStation);
        return favoriteStation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FavoriteStation$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteStation$$Parcelable>() {
        @Override
        public FavoriteStation$$Parcelable createFromParcel(Parcel parcel) {
            return new FavoriteStation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteStation$$Parcelable[] newArray(int size) {
            return new FavoriteStation$$Parcelable[size];
        }
    };
}
