/*
 * Turns a RecentlyListenedTrack into an Android Parcel and back by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each begin with a new IdentityCollection and hand off to the static
 * write and read. Parcel code that passes one collection through several calls gets each instance
 * written in full once, with later references reduced to an identity int. The field order matches
 * FavoriteTrack's except that there is no syncStatus: identity, eight strings from song to
 * image600, id, time, the noFav int, then order, and read must consume them in that same order.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RecentlyListenedTrack$$Parcelable implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack> {

	private com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack recentlyListenedTrack$$0;

	public RecentlyListenedTrack$$Parcelable(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack recentlyListenedTrack$$2) {
		recentlyListenedTrack$$0 = recentlyListenedTrack$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A fresh collection here limits duplicate detection to this one write call.
		write(recentlyListenedTrack$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack recentlyListenedTrack$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(recentlyListenedTrack$$1);
		// -1 from getKey marks an instance not yet written. Writing the same track twice in one
		// pass emits 13 values the first time (identity plus 12 fields) and only the identity the
		// second time.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// The number returned by put is what the reader uses to look the instance up again.
			parcel$$1.writeInt(identityMap$$0.put(recentlyListenedTrack$$1));
			parcel$$1.writeString(recentlyListenedTrack$$1.song);
			parcel$$1.writeString(recentlyListenedTrack$$1.trackPrice);
			parcel$$1.writeString(recentlyListenedTrack$$1.itunesUrl);
			parcel$$1.writeString(recentlyListenedTrack$$1.listenUrl);
			parcel$$1.writeString(recentlyListenedTrack$$1.image100);
			parcel$$1.writeString(recentlyListenedTrack$$1.artist);
			parcel$$1.writeString(recentlyListenedTrack$$1.service);
			parcel$$1.writeString(recentlyListenedTrack$$1.image600);
			parcel$$1.writeLong(recentlyListenedTrack$$1.id);
			parcel$$1.writeLong(recentlyListenedTrack$$1.time);
			// noFav is written as 1 or 0 and read back as true only for 1.
			parcel$$1.writeInt(recentlyListenedTrack$$1.noFav ? 1 : 0);
			parcel$$1.writeLong(recentlyListenedTrack$$1.order);
		}
	}

	@Override
	public com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack getParcel() {
		return recentlyListenedTrack$$0;
	}

	public static com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();
		// An identity already in the collection means this instance was decoded earlier in the
		// same read, so the stored object is returned and no fields are consumed.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A reserved entry is an instance whose fields are still being read further up the
			// call chain, so reading stops with an exception instead of returning a partly built
			// object.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack) identityMap$$1.get(identity$$1);
		}
		// The reservation marks the new instance as in progress before its fields are read.
		int reservation$$0 = identityMap$$1.reserve();
		// Needs the public no-argument constructor of RecentlyListenedTrack.
		com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack singleRecentlyListenedTrack$$0 = new com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack();
		identityMap$$1.put(reservation$$0, singleRecentlyListenedTrack$$0);
		singleRecentlyListenedTrack$$0.song = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.trackPrice = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.itunesUrl = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.listenUrl = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.image100 = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.artist = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.service = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.image600 = parcel$$2.readString();
		singleRecentlyListenedTrack$$0.id = parcel$$2.readLong();
		singleRecentlyListenedTrack$$0.time = parcel$$2.readLong();
		singleRecentlyListenedTrack$$0.noFav = parcel$$2.readInt() == 1;
		singleRecentlyListenedTrack$$0.order = parcel$$2.readLong();
		// Registering under the parcel's identity lets later references in the same stream resolve
		// to this object.
		identityMap$$1.put(identity$$1, singleRecentlyListenedTrack$$0);
		return singleRecentlyListenedTrack$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android reads this public static CREATOR field to rebuild the wrapper; the track itself is
	 * then taken out with getParcel.
	 */
	public static final Parcelable.Creator<RecentlyListenedTrack$$Parcelable> CREATOR = new Creator<RecentlyListenedTrack$$Parcelable>() {

		@Override
		public RecentlyListenedTrack$$Parcelable[] newArray(int size) {
			return new RecentlyListenedTrack$$Parcelable[size];
		}

		@Override
		public RecentlyListenedTrack$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new com.evroren.recradio.data.model.stationInfo.RecentlyListenedTrack$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

	};

}
