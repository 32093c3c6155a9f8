/*
 * Lets a Track travel through an Android Parcel, writing and reading its fields by hand. The
 * static write and read methods share one IdentityCollection per pass, so a Track met twice in one
 * pass is sent once and afterwards as its integer key. read must consume values in the exact order
 * write emits them: eight strings, id and time, noFav as an int, then order.
 */
package com.evroren.recradio.data.model.stationInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Track$$Parcelable
  implements Parcelable, ParcelWrapper<Track>
{
  public static final Parcelable.Creator<Track$$Parcelable> CREATOR = new Parcelable.Creator<Track$$Parcelable>()
  {
    public Track$$Parcelable createFromParcel(Parcel parcel)
    {
      // Each top-level unparcel starts a fresh identity map, so shared instances are matched only
      // within one parcel.
      return new Track$$Parcelable(Track$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public Track$$Parcelable[] newArray(int size)
    {
      return new Track$$Parcelable[size];
    }
  };

  private Track track;

  public Track$$Parcelable(Track track)
  {
    this.track = track;
  }

  public int describeContents()
  {
    return 0;
  }

  public Track getParcel()
  {
    return this.track;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(this.track, parcel, flags, new IdentityCollection());
  }

  public static void write(Track track, Parcel parcel, int flags, IdentityCollection identityMap)
  {
    // A key other than -1 means this instance was already written in this pass, so only that
    // back-reference is sent.
    int key = identityMap.getKey(track);
    if (key != -1)
    {
      parcel.writeInt(key);
    }
    else
    {
      // The new key goes first so read can register the instance before its fields; any reordering
      // below must be mirrored in read.
      parcel.writeInt(identityMap.put(track));
      parcel.writeString(track.song);
      parcel.writeString(track.trackPrice);
      parcel.writeString(track.itunesUrl);
      parcel.writeString(track.listenUrl);
      parcel.writeString(track.image100);
      parcel.writeString(track.artist);
      parcel.writeString(track.service);
      parcel.writeString(track.image600);
      parcel.writeLong(track.id);
      parcel.writeLong(track.time);
      parcel.writeInt(track.noFav ? 1 : 0);
      parcel.writeLong(track.order);
    }
  }

  public static Track read(Parcel parcel, IdentityCollection identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A key that is reserved but not yet filled means this Track is still being built higher up
      // the call chain, so the data refers back to itself.
      if (identityMap.isReserved(identity))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Track) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    Track track = new Track();
    identityMap.put(reservation, track);
    track.song = parcel.readString();
    track.trackPrice = parcel.readString();
    track.itunesUrl = parcel.readString();
    track.listenUrl = parcel.readString();
    track.image100 = parcel.readString();
    track.artist = parcel.readString();
    track.service = parcel.readString();
    track.image600 = parcel.readString();
    track.id = parcel.readLong();
    track.time = parcel.readLong();
    track.noFav = parcel.readInt() == 1;
    track.order = parcel.readLong();
    identityMap.put(identity, track);
    return track;
  }
}
