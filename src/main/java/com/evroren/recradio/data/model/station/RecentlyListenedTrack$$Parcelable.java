/*
 * Moves a RecentlyListenedTrack across an Android Parcel and keeps shared references intact
 * through Parceler's IdentityCollection. CREATOR and writeToParcel create a new collection per
 * payload and pass it to the static read and write. The field order is the Track layout with no
 * extra fields: nine strings, id, time, noFav as an int, and order. The two methods have to stay
 * in step, because the stream carries no field names. A repeated object is encoded as its identity
 * number alone.
 */
package com.evroren.recradio.data.model.station;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class RecentlyListenedTrack$$Parcelable
        implements Parcelable, ParcelWrapper<RecentlyListenedTrack> {
    /**
     * Held instance; writeToParcel serializes it and getParcel returns it unchanged.
     */
    private RecentlyListenedTrack recentlyListenedTrack$$0;

    public static final Parcelable.Creator<RecentlyListenedTrack$$Parcelable> CREATOR
            = new Parcelable.Creator<RecentlyListenedTrack$$Parcelable>() {
        @Override
        public RecentlyListenedTrack$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per createFromParcel keeps back-references from leaking
            // between separate payloads.
            return new RecentlyListenedTrack$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RecentlyListenedTrack$$Parcelable[] newArray(int size) {
            return new RecentlyListenedTrack$$Parcelable[size];
        }
    };

    public RecentlyListenedTrack$$Parcelable(RecentlyListenedTrack recentlyListenedTrack$$2) {
        this.recentlyListenedTrack$$0 = recentlyListenedTrack$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(recentlyListenedTrack$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RecentlyListenedTrack recentlyListenedTrack, Parcel parcel, int i, IdentityCollection identityCollection) {
        // -1 means this object has not been written yet in this pass; any other value is the key
        // it got the first time.
        int identity = identityCollection.getKey(recentlyListenedTrack);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The key returned by put precedes the fields, so the reader can register the rebuilt
        // object under the same number for later back-references.
        parcel.writeInt(identityCollection.put(recentlyListenedTrack));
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
        // Written as 1 or 0; read treats only 1 as true.
        parcel.writeInt(recentlyListenedTrack.noFav ? 1 : 0);
        // order travels with the other fields; it is this type's play-item identity, so dropping
        // it would make rebuilt rows compare as the same entry.
        parcel.writeLong(recentlyListenedTrack.order);
    }

    public static RecentlyListenedTrack read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // An identity already in the collection means only a back-reference was written, so the
        // stored instance is returned and no fields are read.
        if (identityCollection.containsKey(identity)) {
            // A still-reserved slot means its object is not finished yet, so read throws instead
            // of returning a partial one.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RecentlyListenedTrack) identityCollection.get(identity);
        }
        RecentlyListenedTrack recentlyListenedTrack = new RecentlyListenedTrack();
        // The instance is registered before its fields are read. It is then registered again under
        // the stream identity once it is complete.
        identityCollection.put(identityCollection.reserve(), recentlyListenedTrack);
        recentlyListenedTrack.song = parcel.readString();
        recentlyListenedTrack.artist = parcel.readString();
        recentlyListenedTrack.trackPrice = parcel.readString();
        recentlyListenedTrack.itunesUrl = parcel.readString();
        recentlyListenedTrack.listenUrl = parcel.readString();
        recentlyListenedTrack.formatedTime = parcel.readString();
        recentlyListenedTrack.image100 = parcel.readString();
        recentlyListenedTrack.service = parcel.readString();
        recentlyListenedTrack.image600 = parcel.readString();
        recentlyListenedTrack.id = parcel.readLong();
        recentlyListenedTrack.time = parcel.readLong();
        recentlyListenedTrack.noFav = parcel.readInt() == 1;
        recentlyListenedTrack.order = parcel.readLong();
        identityCollection.put(identity, recentlyListenedTrack);
        return recentlyListenedTrack;
    }

    @Override
    public int describeContents() {
        // The payload holds only strings and primitives, so the content flags are 0.
        return 0;
    }

    @Override
    public RecentlyListenedTrack getParcel() {
        return recentlyListenedTrack$$0;
    }
}
