/*
 * Turns a FavoriteTrack into an Android Parcel and back by wrapping it as a Parcelable.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read. Other parcel code can call those with a shared collection so that one instance is
 * written in full once and any later reference shrinks to its identity number. read must consume
 * values in exactly the order write emits them: identity int, nine strings starting with
 * syncStatus, id, time, the noFav int, then order.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FavoriteTrack$$Parcelable implements Parcelable, ParcelWrapper<com.evroren.recradio.data.model.stationInfo.FavoriteTrack> {

	private com.evroren.recradio.data.model.stationInfo.FavoriteTrack favoriteTrack$$0;

	public FavoriteTrack$$Parcelable(com.evroren.recradio.data.model.stationInfo.FavoriteTrack favoriteTrack$$2) {
		favoriteTrack$$0 = favoriteTrack$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new collection per call means repeated instances are detected only within this single
		// write.
		write(favoriteTrack$$0, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.evroren.recradio.data.model.stationInfo.FavoriteTrack favoriteTrack$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
		int identity$$0 = identityMap$$0.getKey(favoriteTrack$$1);
		// getKey gives -1 for an instance not seen yet; a seen one is written as its identity
		// alone. A track written twice in one pass costs 14 values the first time and one int the
		// second.
		if (identity$$0 != -1) {
			parcel$$1.writeInt(identity$$0);
		} else {
			// put registers the instance and returns the number that read will later use to find
			// it again.
			parcel$$1.writeInt(identityMap$$0.put(favoriteTrack$$1));
			parcel$$1.writeString(favoriteTrack$$1.syncStatus);
			parcel$$1.writeString(favoriteTrack$$1.song);
			parcel$$1.writeString(favoriteTrack$$1.trackPrice);
			parcel$$1.writeString(favoriteTrack$$1.itunesUrl);
			parcel$$1.writeString(favoriteTrack$$1.listenUrl);
			parcel$$1.writeString(favoriteTrack$$1.image100);
			parcel$$1.writeString(favoriteTrack$$1.artist);
			parcel$$1.writeString(favoriteTrack$$1.service);
			parcel$$1.writeString(favoriteTrack$$1.image600);
			parcel$$1.writeLong(favoriteTrack$$1.id);
			parcel$$1.writeLong(favoriteTrack$$1.time);
			// The boolean travels as 1 or 0, and read treats only 1 as true.
			parcel$$1.writeInt(favoriteTrack$$1.noFav ? 1 : 0);
			parcel$$1.writeLong(favoriteTrack$$1.order);
		}
	}

	@Override
	public com.evroren.recradio.data.model.stationInfo.FavoriteTrack getParcel() {
		return favoriteTrack$$0;
	}

	public static com.evroren.recradio.data.model.stationInfo.FavoriteTrack read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
		int identity$$1 = parcel$$2.readInt();
		// A known identity returns the instance already built during this read instead of decoding
		// the fields again, which keeps shared references shared.
		if (identityMap$$1.containsKey(identity$$1)) {
			// A known identity that is still reserved belongs to an instance whose fields are
			// being read higher up the call chain, so reading stops with an exception rather than
			// return a half-filled object.
			if (identityMap$$1.isReserved(identity$$1)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.evroren.recradio.data.model.stationInfo.FavoriteTrack) identityMap$$1.get(identity$$1);
		}
		// Reserving a slot before any field is read marks the instance as in progress while its
		// fields are decoded.
		int reservation$$0 = identityMap$$1.reserve();
		com.evroren.recradio.data.model.stationInfo.FavoriteTrack singleFavoriteTrack$$0 = new com.evroren.recradio.data.model.stationInfo.FavoriteTrack();
		identityMap$$1.put(reservation$$0, singleFavoriteTrack$$0);
		singleFavoriteTrack$$0.syncStatus = parcel$$2.readString();
		singleFavoriteTrack$$0.song = parcel$$2.readString();
		singleFavoriteTrack$$0.trackPrice = parcel$$2.readString();
		singleFavoriteTrack$$0.itunesUrl = parcel$$2.readString();
		singleFavoriteTrack$$0.listenUrl = parcel$$2.readString();
		singleFavoriteTrack$$0.image100 = parcel$$2.readString();
		singleFavoriteTrack$$0.artist = parcel$$2.readString();
		singleFavoriteTrack$$0.service = parcel$$2.readString();
		singleFavoriteTrack$$0.image600 = parcel$$2.readString();
		singleFavoriteTrack$$0.id = parcel$$2.readLong();
		singleFavoriteTrack$$0.time = parcel$$2.readLong();
		singleFavoriteTrack$$0.noFav = parcel$$2.readInt() == 1;
		singleFavoriteTrack$$0.order = parcel$$2.readLong();
		// Storing under the identity taken from the parcel lets later references to it in the same
		// stream resolve to this object.
		identityMap$$1.put(identity$$1, singleFavoriteTrack$$0);
		return singleFavoriteTrack$$0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static CREATOR field to rebuild the wrapper from a parcel; callers
	 * then take the track out with getParcel.
	 */
	public static final Parcelable.Creator<FavoriteTrack$$Parcelable> CREATOR = new Creator<FavoriteTrack$$Parcelable>() {

		@Override
		public FavoriteTrack$$Parcelable[] newArray(int size) {
			return new FavoriteTrack$$Parcelable[size];
		}

		@Override
		public FavoriteTrack$$Parcelable createFromParcel(Parcel parcel$$3) {
			return new com.evroren.recradio.data.model.stationInfo.FavoriteTrack$$Parcelable(read(parcel$$3, new IdentityCollection()));
		}

	};

}
