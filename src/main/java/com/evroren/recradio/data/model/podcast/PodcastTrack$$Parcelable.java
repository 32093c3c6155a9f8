/*
 * Writes a PodcastTrack's fields into an android Parcel and rebuilds a new PodcastTrack from them,
 * using Parceler's IdentityCollection. writeToParcel and CREATOR each start a fresh collection, so
 * identity keys are shared only within one write or one read. write and read must handle the same
 * fields in the same order, because a Parcel keeps no field names.
 */
package com.evroren.recradio.data.model.podcast;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * The parcel of a PodcastTrack, in the form of Track$$Parcelable: a tracks player page carries
 * its track in its arguments.
 */
public class PodcastTrack$$Parcelable
        implements Parcelable, ParcelWrapper<PodcastTrack> {
    /**
     * The wrapped track; getParcel returns this same instance.
     */
    private PodcastTrack podcastTrack$$0;

    public static final Parcelable.Creator<PodcastTrack$$Parcelable> CREATOR
            = new Parcelable.Creator<PodcastTrack$$Parcelable>() {
        @Override
        public PodcastTrack$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new PodcastTrack$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PodcastTrack$$Parcelable[] newArray(int size) {
            return new PodcastTrack$$Parcelable[size];
        }
    };

    public PodcastTrack$$Parcelable(PodcastTrack podcastTrack$$2) {
        this.podcastTrack$$0 = podcastTrack$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(podcastTrack$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An object already in identityCollection is written as its key alone. Otherwise put gives it
     * a new key, which is written first, then the fields follow. isNew goes in as an int, 1 or 0.
     * The favourite state is not written: a rebuilt track reads it from PodcastTrack's shared id
     * set.
     */
    public static void write(PodcastTrack track, android.os.Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(track);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(track));
        parcel.writeLong(track.id);
        parcel.writeLong(track.podcastId);
        parcel.writeString(track.title);
        parcel.writeString(track.song);
        parcel.writeString(track.image600);
        parcel.writeString(track.link);
        parcel.writeString(track.playlist);
        parcel.writeLong(track.time);
        parcel.writeInt(track.isNew ? 1 : 0);
        parcel.writeLong(track.duration);
    }

    public static PodcastTrack read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key either returns the instance built earlier in this read or, if that key is
        // still only reserved, means the track refers back to itself while being built, which
        // cannot be resolved.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PodcastTrack) identityCollection.get(identity);
        }
        PodcastTrack track = new PodcastTrack();
        // The track is registered under a reserved key before its fields are read, then filed
        // under the parcel's own key once complete.
        identityCollection.put(identityCollection.reserve(), track);
        track.id = parcel.readLong();
        track.podcastId = parcel.readLong();
        track.title = parcel.readString();
        track.song = parcel.readString();
        track.image600 = parcel.readString();
        track.link = parcel.readString();
        track.playlist = parcel.readString();
        track.time = parcel.readLong();
        track.isNew = parcel.readInt() == 1;
        track.duration = parcel.readLong();
        identityCollection.put(identity, track);
        return track;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public PodcastTrack getParcel() {
        return podcastTrack$$0;
    }
}
