/*
 * Wraps a FavoriteTrack so it can be written to and rebuilt from an Android Parcel, using
 * Parceler's IdentityCollection to keep repeated references to one object pointing to one
 * instance. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read. Those two must handle the fields in the same order and
 * with the same types: syncStatus, then the nine Track strings, then id, time, noFav as an int,
 * and order. Every object starts with an int identity. An object already seen in this pass is
 * written as that identity alone, and read back as the instance built earlier.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class FavoriteTrack$$Parcelable
        implements Parcelable, ParcelWrapper<FavoriteTrack> {
    /**
     * Instance that writeToParcel serializes and getParcel returns.
     */
    private FavoriteTrack favoriteTrack$$0;

    public static final Parcelable.Creator<FavoriteTrack$$Parcelable> CREATOR
            = new Parcelable.Creator<FavoriteTrack$$Parcelable>() {
        @Override
        public FavoriteTrack$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read gets its own IdentityCollection, so identity numbers only mean
            // something within one parcel payload.
            return new FavoriteTrack$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteTrack$$Parcelable[] newArray(int size) {
            return new FavoriteTrack$$Parcelable[size];
        }
    };

    public FavoriteTrack$$Parcelable(FavoriteTrack favoriteTrack$$2) {
        this.favoriteTrack$$0 = favoriteTrack$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(favoriteTrack$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FavoriteTrack favoriteTrack, Parcel parcel, int i, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet written in this pass; otherwise it returns its
        // stored key, for example 0 for the first object written.
        int identity = identityCollection.getKey(favoriteTrack);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put registers the object and returns its new key. The key is written ahead of the fields
        // so that read can file the rebuilt instance under the same number.
        parcel.writeInt(identityCollection.put(favoriteTrack));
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
        // The boolean is sent as 1 or 0 because read tests for equality with 1; any other int
        // would read back as false.
        parcel.writeInt(favoriteTrack.noFav ? 1 : 0);
        parcel.writeLong(favoriteTrack.order);
    }

    public static FavoriteTrack read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity means the writer emitted only a back-reference, so no field data
        // follows it in the stream.
        if (identityCollection.containsKey(identity)) {
            // A slot that is reserved but not yet filled belongs to an object still under
            // construction; read aborts rather than hand out an incomplete instance.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FavoriteTrack) identityCollection.get(identity);
        }
        FavoriteTrack trackParcel = new FavoriteTrack();
        // The new instance is registered under a reserved key before its fields are read, and
        // under the stream's identity at the end, so later back-references to that identity
        // resolve to this object.
        identityCollection.put(identityCollection.reserve(), trackParcel);
        trackParcel.syncStatus = parcel.readString();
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
        identityCollection.put(identity, trackParcel);
        return trackParcel;
    }

    @Override
    public int describeContents() {
        // Nothing besides plain strings, longs and ints is written, so there are no special
        // contents to report.
        return 0;
    }

    @Override
    public FavoriteTrack getParcel() {
        return favoriteTrack$$0;
    }
}
