/*
 * Puts a Record into an android Parcel as its file path and duration, and rebuilds a Record from
 * them using Parceler's IdentityCollection. write and read must keep the same order: identity key,
 * path, duration.
 */
package com.evroren.recradio.data.model.records;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import java.io.File;

/**
 * The parcel of a Record, in the form of Track$$Parcelable: its file's path and its duration.
 */
public class Record$$Parcelable
        implements Parcelable, ParcelWrapper<Record> {
    private Record record$$0;

    public static final Parcelable.Creator<Record$$Parcelable> CREATOR
            = new Parcelable.Creator<Record$$Parcelable>() {
        @Override
        public Record$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Record$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Record$$Parcelable[] newArray(int size) {
            return new Record$$Parcelable[size];
        }
    };

    public Record$$Parcelable(Record record$$2) {
        this.record$$0 = record$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(record$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An object seen before in this collection is written as its key only. A new one gets a key
     * from put, then its getPath, which may be relative, and then its duration.
     */
    public static void write(Record record, android.os.Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(record);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(record));
        parcel.writeString(record.getFile().getPath());
        parcel.writeLong(record.duration);
    }

    /**
     * A known key returns the earlier instance, or throws if that key is only reserved, meaning
     * the record was reached again while still being built.
     */
    public static Record read(android.os.Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Record) identityCollection.get(identity);
        }
        // A key is reserved before the path is read. The new Record is filed under it before
        // duration is set, and under the parcel's own key at the end.
        int reserved = identityCollection.reserve();
        Record record = new Record(new File(parcel.readString()));
        identityCollection.put(reserved, record);
        record.duration = parcel.readLong();
        identityCollection.put(identity, record);
        return record;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Record getParcel() {
        return record$$0;
    }
}
