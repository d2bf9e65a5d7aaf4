/*
 * Carries a Record across an Android Parcel by writing its fields in a fixed order and reading
 * them back in that same order. An IdentityCollection is created fresh for each top-level write or
 * read and numbers every Record it meets. A Record seen again within one operation is written only
 * as its number and comes back as the same instance. CREATOR and writeToParcel are the entry
 * points, and both delegate to the static read and write.
 */
package com.evroren.recradio.data.model.records;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Record$$Parcelable
        implements Parcelable, ParcelWrapper<Record>
{

    /**
     * The wrapped instance: the one passed in, or the one rebuilt by CREATOR; getParcel hands it
     * out.
     */
    private Record record;

    public static final Parcelable.Creator<Record$$Parcelable> CREATOR = new Creator<Record$$Parcelable>()
    {


        public Record$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel gets a new identity map, so identity numbers from different
            // parcels never mix.
            return new Record$$Parcelable(Record$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Record$$Parcelable[] newArray(int size)
        {
            return new Record$$Parcelable[size];
        }

    };

    public Record$$Parcelable(Record record)
    {
        this.record = record;
    }

    public Record getParcel()
    {
        return record;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(record, parcel, flags, new IdentityCollection());
    }

    public static void write(Record record, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // getKey returns -1 when this Record has not been written yet in this map; otherwise only
        // its number is written, as a back-reference.
        int identity = identityMap.getKey(record);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            // The new identity is written before the fields so that read can tell a first
            // occurrence from a repeat. Parcel data is positional: the order of the field writes
            // below must match read exactly, or every later value is misread.
            parcel.writeInt(identityMap.put(record));
            parcel.writeLong(record.duration);
            parcel.writeString(record.date);
            parcel.writeString(record.thumbnail);
            parcel.writeLong(record.size);
            parcel.writeString(record.filePath);
            parcel.writeString(record.sizeFormatted);
            parcel.writeString(record.dateAndSizeFormatted);
            parcel.writeString(record.artwork);
            parcel.writeString(record.title);
            parcel.writeString(record.durationFormatted);
            parcel.writeParcelable(record.uri, flags);
        }
    }

    public static Record read(Parcel parcel, IdentityCollection identityMap)
    {
        // An identity already in the map means the writer sent only a back-reference, so no field
        // data follows and the earlier instance is returned.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // A reserved slot that is not yet filled means a Record under construction refers to
            // itself, which this reader cannot resolve.
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Record) identityMap.get(identity);
        }
        // The empty Record is registered before its fields are read, so the identity map already
        // holds it while the fields are being filled.
        int reservation = identityMap.reserve();
        Record record = new Record();
        identityMap.put(reservation, record);
        record.duration = parcel.readLong();
        record.date = parcel.readString();
        record.thumbnail = parcel.readString();
        record.size = parcel.readLong();
        record.filePath = parcel.readString();
        record.sizeFormatted = parcel.readString();
        record.dateAndSizeFormatted = parcel.readString();
        record.artwork = parcel.readString();
        record.title = parcel.readString();
        record.durationFormatted = parcel.readString();
        record.uri = (Uri) parcel.readParcelable(Record$$Parcelable.class.getClassLoader());
        // The instance is bound to the identity number read from the parcel, so later
        // back-references carrying that number find it.
        identityMap.put(identity, record);
        return record;
    }
}
