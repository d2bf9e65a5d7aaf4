/*
 * Lets a RecentlyListenedTrack travel inside an Android Parcel. writeToParcel and CREATOR each
 * create a new IdentityCollection and call the static write and read, which must handle fields in
 * the same order. Each object is preceded by an integer identity. write sends the fields only for
 * an instance not yet written in this pass. read returns a cached instance for a known identity,
 * or builds a new one and registers it. Unlike the favourite layout, there is no sync status, so
 * the field data begins with song.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentlyListenedTrack$$Parcelable
    implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.station.RecentlyListenedTrack>
{

  /**
   * Android's entry point for rebuilding the wrapper. Each call starts an empty identity map, so
   * shared instances are resolved only within a single parcel.
   */
  public static final Parcelable.Creator<RecentlyListenedTrack$$Parcelable> CREATOR
      = new Parcelable.Creator<RecentlyListenedTrack$$Parcelable>() {
    @Override
    public RecentlyListenedTrack$$Parcelable createFromParcel(Parcel parcel) {
      return new RecentlyListenedTrack$$Parcelable(RecentlyListenedTrack$$Parcelable.read(parcel,
          new IdentityCollection()));
    }

    @Override
    public RecentlyListenedTrack$$Parcelable[] newArray(int size) {
      return new RecentlyListenedTrack$$Parcelable[size];
    }
  };

  private com.evroren.recradio.data.model.station.RecentlyListenedTrack recentlyListenedTrack;

  public RecentlyListenedTrack$$Parcelable(com.evroren.recradio.data.model.station.RecentlyListenedTrack recentlyListenedTrack) {
    this.recentlyListenedTrack = recentlyListenedTrack;
  }

  @Override
  public com.evroren.recradio.data.model.station.RecentlyListenedTrack getParcel() {
    return recentlyListenedTrack;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(recentlyListenedTrack, parcel, flags, new IdentityCollection());
  }

  /**
   * First reads the identity int. A known identity that is still reserved means the object refers
   * back to itself while being built, and reading stops with an exception. A known finished
   * identity returns the cached object. An unknown one leads to building a new track from the
   * following fields.
   */
  public static com.evroren.recradio.data.model.station.RecentlyListenedTrack read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evroren.recradio.data.model.station.RecentlyListenedTrack) identityMap.get(identity);
    }
    // Reserving and registering the empty object before reading fields is what lets the reserved
    // check above detect a loop.
    int reservation = identityMap.reserve();
    com.evroren.recradio.data.model.station.RecentlyListenedTrack recentlyListenedTrack = new com.evroren.recradio.data.model.station.RecentlyListenedTrack();
    identityMap.put(reservation, recentlyListenedTrack);
    // Read order must match write: nine strings from song to image600, then id, time, noFav and
    // order. Reading one out of place corrupts all later values.
    recentlyListenedTrack.song = parcel. readString ();
    recentlyListenedTrack.artist = parcel. readString ();
    recentlyListenedTrack.trackPrice = parcel. readString ();
    recentlyListenedTrack.itunesUrl = parcel. readString ();
    recentlyListenedTrack.listenUrl = parcel. readString ();
    recentlyListenedTrack.formatedTime = parcel. readString ();
    recentlyListenedTrack.image100 = parcel. readString ();
    recentlyListenedTrack.service = parcel. readString ();
    recentlyListenedTrack.image600 = parcel. readString ();
    recentlyListenedTrack.id = ((long)(parcel.readLong()));
    recentlyListenedTrack.time = ((long)(parcel.readLong()));
    // noFav is carried as an int, where 1 means true and anything else means false.
    recentlyListenedTrack.noFav = parcel.readInt() == 1;
    recentlyListenedTrack.order = ((long)(parcel.readLong()));
    // The finished object is then filed under the stream's identity, so later occurrences of the
    // same key return it.
    identityMap.put(identity, recentlyListenedTrack);
    return recentlyListenedTrack;
  }

  /**
   * -1 from getKey means the instance is new to this pass, so put gives it a key and the key is
   * followed by all thirteen fields. For example, a track appearing twice is written in full once,
   * and the second time only its key is written.
   */
  public static void write(com.evroren.recradio.data.model.station.RecentlyListenedTrack recentlyListenedTrack, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(recentlyListenedTrack);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(recentlyListenedTrack));
      parcel.writeString(recentlyListenedTrack.song);
      parcel.writeString(recentlyListenedTrack.artist);
      parcel.writeString(recentlyListenedTrack.trackPrice);
      parcel.writeString(recentlyListenedTrack.itunesUrl);
      parcel.writeString(recentlyListenedTrack.listenUrl);
      parcel.writeString(recentlyListenedTrack.formatedTime);
      parcel.writeString(recentlyListenedTrack.image100);
      parcel.writeString(recentlyListenedTrack.service);
      parcel.writeString(recentlyListenedTrack.image600);
      parcel.writeLong(recentlyListenedTrack.id);
      parcel.writeLong(recentlyListenedTrack.time);
      parcel.writeInt(recentlyListenedTrack.noFav ? 1 : 0);
      parcel.writeLong(recentlyListenedTrack.order);
    }
  }

  /**
   * Always 0, since the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
