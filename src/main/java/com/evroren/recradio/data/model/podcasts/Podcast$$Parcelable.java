/*
 * Wraps a Podcast so it can be written into and read back from an Android Parcel, copying its ten
 * fields in one fixed order. write and read each use an IdentityCollection for one parcel
 * operation: the first time an instance appears its key is written followed by its fields, and
 * later appearances write only the key, so read hands back the instance it already built. The
 * field order in write and read must match exactly, because adding or moving a field on one side
 * shifts every later read.
 */
package com.evroren.recradio.data.model.podcasts;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Podcast$$Parcelable
    implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.podcasts.Podcast>
{

  private com.evroren.recradio.data.model.podcasts.Podcast podcast$$0;

  public Podcast$$Parcelable(com.evroren.recradio.data.model.podcasts.Podcast podcast$$2) {
    podcast$$0 = podcast$$2;
  }

  @Override
  public com.evroren.recradio.data.model.podcasts.Podcast getParcel() {
    return podcast$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means instances are shared only within
    // this one parcel.
    write(podcast$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(com.evroren.recradio.data.model.podcasts.Podcast podcast$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    // getKey gives -1 for an instance not seen yet; any other value means it was already written,
    // so only its key goes out.
    int identity$$0 = identityCollection$$0.getKey(podcast$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
      return;
    }
    // put registers the instance and returns its new key, which is written before the fields so
    // read can find it first.
    parcel$$1.writeInt(identityCollection$$0.put(podcast$$1));
    parcel$$1.writeInt(podcast$$1.new_tracks_count);
    parcel$$1.writeLong(podcast$$1.trackCount);
    parcel$$1.writeString(podcast$$1.coverHorizontal);
    parcel$$1.writeString(podcast$$1.name);
    parcel$$1.writeString(podcast$$1.description);
    parcel$$1.writeString(podcast$$1.shareUrl);
    parcel$$1.writeLong(podcast$$1.id);
    parcel$$1.writeString(podcast$$1.coverVertical);
    parcel$$1.writeInt(podcast$$1.isNew);
    parcel$$1.writeLong(podcast$$1.order);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.evroren.recradio.data.model.podcasts.Podcast read(Parcel parcel$$1, IdentityCollection identityCollection$$0) {
    int identity$$0 = parcel$$1.readInt();
    // A key already known points either to a finished instance or to one only reserved; a reserved
    // key cannot be resolved, so reading stops with ParcelerRuntimeException.
    if (identityCollection$$0.containsKey(identity$$0)) {
      if (identityCollection$$0.isReserved(identity$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.evroren.recradio.data.model.podcasts.Podcast) identityCollection$$0.get(identity$$0);
    }
    // The empty instance is registered before any field is read.
    int identity$$1 = identityCollection$$0.reserve();
    com.evroren.recradio.data.model.podcasts.Podcast podcast$$3 = new com.evroren.recradio.data.model.podcasts.Podcast();
    identityCollection$$0.put(identity$$1, podcast$$3);
    podcast$$3.new_tracks_count = parcel$$1.readInt();
    podcast$$3.trackCount = parcel$$1.readLong();
    podcast$$3.coverHorizontal = parcel$$1.readString();
    podcast$$3.name = parcel$$1.readString();
    podcast$$3.description = parcel$$1.readString();
    podcast$$3.shareUrl = parcel$$1.readString();
    podcast$$3.id = parcel$$1.readLong();
    podcast$$3.coverVertical = parcel$$1.readString();
    podcast$$3.isNew = parcel$$1.readInt();
    podcast$$3.order = parcel$$1.readLong();
    // Stores the instance under the key read from the parcel, so later occurrences of that key in
    // this parcel return this same object.
    identityCollection$$0.put(identity$$0, podcast$$3);
    return podcast$$3;
  }

  public static final Creator<Podcast$$Parcelable> CREATOR = new Creator<Podcast$$Parcelable>() {
    @Override
    public Podcast$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A fresh IdentityCollection here matches the fresh one used in writeToParcel.
      return new Podcast$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public Podcast$$Parcelable[] newArray(int size) {
      return new Podcast$$Parcelable[size];
    }
  };
}
