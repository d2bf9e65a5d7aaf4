/*
 * Lets a FavoriteTrack travel inside an Android Parcel. writeToParcel and CREATOR each start a
 * fresh IdentityCollection and hand off to the static write and read methods. For each object,
 * write emits an integer identity, followed by the fields only the first time that object is seen.
 * read uses that integer either to return an instance it already built or to build a new one.
 * Because the collection lasts for one whole pass, repeated references to the same track come back
 * as a single object, and both methods must handle fields in the same order.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FavoriteTrack$$Parcelable
    implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.station.FavoriteTrack>
{

  /**
   * Android calls this to rebuild the wrapper. Each call starts an empty identity map, so objects
   * are shared only within one parcel read.
   */
  public static final Parcelable.Creator<FavoriteTrack$$Parcelable> CREATOR
      = new Parcelable.Creator<FavoriteTrack$$Parcelable>() {
    @Override
    public FavoriteTrack$$Parcelable createFromParcel(Parcel parcel) {
      return new FavoriteTrack$$Parcelable(FavoriteTrack$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public FavoriteTrack$$Parcelable[] newArray(int size) {
      return new FavoriteTrack$$Parcelable[size];
    }
  };

  private com.evroren.recradio.data.model.station.FavoriteTrack favoriteTrack;

  public FavoriteTrack$$Parcelable(com.evroren.recradio.data.model.station.FavoriteTrack favoriteTrack) {
    this.favoriteTrack = favoriteTrack;
  }

  @Override
  public com.evroren.recradio.data.model.station.FavoriteTrack getParcel() {
    return favoriteTrack;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(favoriteTrack, parcel, flags, new IdentityCollection());
  }

  /**
   * The leading int says how to proceed. If the map has it and it is still reserved, that instance
   * is mid-construction, which means a reference loop, so an exception is thrown. If the map has
   * it and it is finished, the cached object is returned. Otherwise a new track is built from the
   * fields that follow.
   */
  public static com.evroren.recradio.data.model.station.FavoriteTrack read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evroren.recradio.data.model.station.FavoriteTrack) identityMap.get(identity);
    }
    // The new object is registered under a reservation before any field is read, so a nested read
    // meeting this same identity can tell it is still in progress.
    int reservation = identityMap.reserve();
    com.evroren.recradio.data.model.station.FavoriteTrack favoriteTrack = new com.evroren.recradio.data.model.station.FavoriteTrack();
    identityMap.put(reservation, favoriteTrack);
    // Reads must mirror write exactly: ten strings starting with syncStatus, then id, time, noFav
    // and order. One step out of order shifts every later value.
    favoriteTrack.syncStatus = parcel. readString ();
    favoriteTrack.song = parcel. readString ();
    favoriteTrack.artist = parcel. readString ();
    favoriteTrack.trackPrice = parcel. readString ();
    favoriteTrack.itunesUrl = parcel. readString ();
    favoriteTrack.listenUrl = parcel. readString ();
    favoriteTrack.formatedTime = parcel. readString ();
    favoriteTrack.image100 = parcel. readString ();
    favoriteTrack.service = parcel. readString ();
    favoriteTrack.image600 = parcel. readString ();
    favoriteTrack.id = ((long)(parcel.readLong()));
    favoriteTrack.time = ((long)(parcel.readLong()));
    // noFav travels as an int. Only 1 reads back as true, and any other value becomes false.
    favoriteTrack.noFav = parcel.readInt() == 1;
    favoriteTrack.order = ((long)(parcel.readLong()));
    // Once the fields are filled, the finished object is stored under the identity taken from the
    // stream, so later references can reuse it.
    identityMap.put(identity, favoriteTrack);
    return favoriteTrack;
  }

  /**
   * getKey returning -1 means this instance has not been written in this pass. In that case put
   * assigns a key, and the key is followed by all fields. For example, writing one track twice
   * yields the key plus fourteen values the first time, then only the key.
   */
  public static void write(com.evroren.recradio.data.model.station.FavoriteTrack favoriteTrack, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(favoriteTrack);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(favoriteTrack));
      parcel.writeString(favoriteTrack.syncStatus);
      parcel.writeString(favoriteTrack.song);
      parcel.writeString(favoriteTrack.artist);
      parcel.writeString(favoriteTrack.trackPrice);
      parcel.writeString(favoriteTrack.itunesUrl);
      parcel.writeString(favoriteTrack.listenUrl);
      parcel.writeString(favoriteTrack.formatedTime);
      parcel.writeString(favoriteTrack.image100);
      parcel.writeString(favoriteTrack.service);
      parcel.writeString(favoriteTrack.image600);
      parcel.writeLong(favoriteTrack.id);
      parcel.writeLong(favoriteTrack.time);
      parcel.writeInt(favoriteTrack.noFav ? 1 : 0);
      parcel.writeLong(favoriteTrack.order);
    }
  }

  /**
   * Returns 0 because nothing written here carries a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
