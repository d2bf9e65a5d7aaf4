/*
 * Wraps a Track so it can travel through Android Parcels with the Parceler library. CREATOR
 * rebuilds the wrapper through read, and writeToParcel delegates to write, each with a fresh
 * IdentityCollection. write emits an instance id followed by thirteen fields, and read consumes
 * them in exactly the same order and types, so any field added to Track must go at the same
 * position in both methods. The identity table lets one Track instance appear several times in a
 * parcel but be written in full only once.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Track$$Parcelable implements Parcelable, ParcelWrapper<Track> {

    private Track wrappedTrack;

    public Track$$Parcelable(Track track) {
        this.wrappedTrack = track;
    }

    public static final Parcelable.Creator<Track$$Parcelable> CREATOR = new Parcelable.Creator<Track$$Parcelable>() {
    	@Override
    	public Track$$Parcelable createFromParcel(Parcel parcel) {
    		return new Track$$Parcelable(read(parcel, new IdentityCollection()));
    	}

    	@Override
    	public Track$$Parcelable[] newArray(int size) {
    		return new Track$$Parcelable[size];
    	}
    };

		@Override
		public Track getParcel() {
			return wrappedTrack;
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			write(wrappedTrack, parcel, flags, new IdentityCollection());
		}

    @Override
    public int describeContents() {
    	return 0;
    }

    public static Track read(Parcel parcel, IdentityCollection unwrappedTypes) {
    	int id = parcel.readInt();
    	// An id already in the table means this instance was read earlier in the same parcel; an
    	// id that is reserved but not yet filled means reading has recursed into itself.
    	if (unwrappedTypes.containsKey(id)) {
    		if (unwrappedTypes.isReserved(id)) {
    			throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    		}
    		return (Track) unwrappedTypes.get(id);
    	}

    	// Reserving a slot and storing the still-empty Track there lets nested reads resolve
    	// back-references before the fields are filled.
    	int assignedId = unwrappedTypes.reserve();

	  	Track track = new Track();

    	unwrappedTypes.put(assignedId, track);
			track.song = parcel.readString();
			track.artist = parcel.readString();
			track.trackPrice = parcel.readString();
			track.itunesUrl = parcel.readString();
			track.listenUrl = parcel.readString();
			track.formatedTime = parcel.readString();
			track.image100 = parcel.readString();
			track.service = parcel.readString();
			track.image600 = parcel.readString();
			track.id = parcel.readLong();
			track.time = parcel.readLong();
			// The boolean was written as 1 or 0, so any other value reads as false.
			track.noFav = parcel.readInt() == 1;
			track.order = parcel.readLong();
		  unwrappedTypes.put(id, track);
    	return track;
    }

    public static void write(Track track, Parcel parcel, int parcelFlags, IdentityCollection wrappedTypes) {
			int underscoreId = wrappedTypes.getKey(track);
			// getKey returns -1 for an instance not yet written. A repeat gets only its id: a
			// second write of the same Track adds one int, and read returns the first instance for
			// it.
			if (underscoreId != -1) {
				parcel.writeInt(underscoreId);
				return;
			}
    	int assignedId = wrappedTypes.put(track);
			parcel.writeInt(assignedId);
			parcel.writeString(track.song);
			parcel.writeString(track.artist);
			parcel.writeString(track.trackPrice);
			parcel.writeString(track.itunesUrl);
			parcel.writeString(track.listenUrl);
			parcel.writeString(track.formatedTime);
			parcel.writeString(track.image100);
			parcel.writeString(track.service);
			parcel.writeString(track.image600);
			parcel.writeLong(track.id);
			parcel.writeLong(track.time);
			parcel.writeInt(track.noFav ? 1 : 0);
			parcel.writeLong(track.order);
    }

}
