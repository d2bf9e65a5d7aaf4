/*
 * Converts a PodcastTrack to Android Parcel data and back, wrapping one track so it can be passed
 * wherever a Parcelable is expected. The static write and read methods do the work. Both handle
 * the same thirteen fields in the same order, and they share an IdentityCollection that maps each
 * track instance to an integer key. A track already handled in the current pass is therefore
 * written, and read back, as its key alone. CREATOR and writeToParcel each start a fresh
 * IdentityCollection for every top-level call.
 */
package com.evroren.recradio.data.model.podcast;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PodcastTrack$$Parcelable
    implements Parcelable, ParcelWrapper<PodcastTrack> {

    /**
     * The wrapped track, set by the constructor, returned by getParcel and written by
     * writeToParcel.
     */
    private PodcastTrack podcastTrack;

    public static final PodcastTrack$$Parcelable.Creator<PodcastTrack$$Parcelable> CREATOR = new Creator<PodcastTrack$$Parcelable>() {


        public PodcastTrack$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each call decodes with its own empty IdentityCollection, so keys from one parcel
            // never resolve against objects from another.
            return new PodcastTrack$$Parcelable(PodcastTrack$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public PodcastTrack$$Parcelable[] newArray(int size) {
            return new PodcastTrack$$Parcelable[size] ;
        }

    }
    ;

    public PodcastTrack$$Parcelable(PodcastTrack track) {
        podcastTrack = track;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(podcastTrack, parcel, flags, new IdentityCollection());
    }

    public static void write(PodcastTrack track, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written in this pass; any other value means its
        // fields are already in the parcel, so only the key goes out. Example: a track written
        // twice with one map yields the key plus thirteen fields the first time and a single int
        // the second.
        int identity = identityMap .getKey (track);
        if (identity != -1) {
            parcel .writeInt (identity);
        } else {
            parcel .writeInt (identityMap .put (track));
            parcel .writeString (track .song);
            parcel .writeLong (track .podcastId);
            parcel .writeString (track .artist);
            parcel .writeString (track .link);
            // Booleans travel as ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel .writeInt (track .isNew ? 1 : 0);
            // duration is private in PodcastTrack, so it is fetched by field name through
            // InjectionUtil; the string must match the field's name.
            parcel .writeLong ((((Long) InjectionUtil.getField(Long.class, PodcastTrack.class, track, "duration"))).longValue ());
            parcel .writeString (track .image100);
            parcel .writeString (track .playlist);
            parcel .writeString (track .image600);
            parcel .writeString (track .shareUrl);
            parcel .writeLong (track .id);
            parcel .writeInt (track .noFav ? 1 : 0);
            parcel .writeLong (track .order);
        }
    }

    public int describeContents() {
        return 0;
    }

    public PodcastTrack getParcel() {
        return podcastTrack;
    }

    /**
     * Must consume values in exactly the order write produced them; moving or adding a field in
     * only one of the two shifts every later value.
     */
    public static PodcastTrack read(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt ();
        if (identityMap .containsKey (identity)) {
            // A reserved key means that track is still being built further up the call chain, so
            // returning it would hand back a half-filled object.
            if (identityMap .isReserved (identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PodcastTrack) identityMap .get(identity);
        }
        int realIdentity = identityMap .reserve();
        PodcastTrack track = new PodcastTrack();
        identityMap .put ( realIdentity, track);
        track .song = parcel .readString ();
        track .podcastId = parcel .readLong ();
        track .artist = parcel .readString ();
        track .link = parcel .readString ();
        track .isNew = parcel .readInt () == 1;
        InjectionUtil.setField(PodcastTrack.class, track, "duration", parcel .readLong ());
        track .image100 = parcel .readString ();
        track .playlist = parcel .readString ();
        track .image600 = parcel .readString ();
        track .shareUrl = parcel .readString ();
        track .id = parcel .readLong ();
        track .noFav = parcel .readInt () == 1;
        track .order = parcel .readLong ();
        // Maps the key read from the parcel to the finished track, so later occurrences of that
        // key return this same instance.
        identityMap .put (identity, track);
        return track;
    }

}
