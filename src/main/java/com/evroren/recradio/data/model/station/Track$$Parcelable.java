/*
 * Writes a plain Track into an Android Parcel and rebuilds it on the other side, with Parceler's
 * IdentityCollection mapping repeated objects to one identity number. The Parcelable entry points
 * create a new collection and call the static write and read. These process nine strings, then id,
 * time, noFav and order, in a fixed order that both sides must share. Only Track's own fields are
 * handled, so a subclass passed in loses its extra state, such as syncStatus, and comes back as a
 * plain Track.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Track$$Parcelable
        implements  Parcelable, ParcelWrapper<Track> {
    /**
     * Track carried by this wrapper; getParcel returns it as given.
     */
    private Track track$$0;

    public static final Parcelable.Creator<Track$$Parcelable> CREATOR
            = new Parcelable.Creator<Track$$Parcelable>() {
        @Override
        public Track$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each payload is decoded with a new IdentityCollection, so identity numbers never
            // refer across payloads.
            return new Track$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Track$$Parcelable[] newArray(int size) {
            return new Track$$Parcelable[size];
        }
    };

    public Track$$Parcelable(Track track$$2) {
        this.track$$0 = track$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(track$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Track track, android.os.Parcel parcel, int i, IdentityCollection identityCollection) {
        // A key other than -1 means this exact instance was already written, so only its number
        // goes out.
        int identity = identityCollection.getKey(track);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key from put is written first so the reader can register the instance under the same
        // number.
        parcel.writeInt(identityCollection.put(track));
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
        // Encoded as 1 for true and 0 for false, matching the equality test with 1 in read.
        parcel.writeInt(track.noFav ? 1 : 0);
        parcel.writeLong(track.order);
    }

    public static Track read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference; the earlier instance is returned and no field data
        // is consumed.
        if (identityCollection.containsKey(identity)) {
            // A reserved slot that is still empty signals an object whose construction has not
            // finished, so read stops with an exception.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Track) identityCollection.get(identity);
        }
        // Always builds a plain Track, even when the writer was given a subclass instance.
        Track trackParcel = new Track();
        identityCollection.put(identityCollection.reserve(), trackParcel);
        trackParcel.song = parcel.readString();
        trackParcel.artist = parcel.readString();
        trackParcel.trackPrice = parcel.readString();
        trackParcel.itunesUrl = parcel.readString();
        trackParcel.listenUrl = parcel.readString();
        trackParcel.formatedTime = parcel.readString();
        trackParcel.image100 = parcel.readString();
        trackParcel.service = parcel.readString();
        trackParcel.image600 = parcel.readString();
        trackParcel.id = parcel.readLong();
        trackParcel.time = parcel.readLong();
        trackParcel.noFav = parcel.readInt() == 1;
        trackParcel.order = parcel.readLong();
        // Re-registering under the stream identity is what lets later back-references to this
        // number find the finished object.
        identityCollection.put(identity, trackParcel);
        return trackParcel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the payload, so 0 is returned.
        return 0;
    }

    @Override
    public Track getParcel() {
        return track$$0;
    }
}
