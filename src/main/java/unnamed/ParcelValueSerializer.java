/*
 * Moves one value of a fixed kind to and from an Android Parcel, where the kind is a number from 0
 * to 8 chosen when the serializer is built. readValue and writeValue use the same switch, so a
 * value written with one type code must be read back with the same code for the parcel to stay
 * aligned. Any code outside 0 to 8 is treated as a SparseBooleanArray.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.util.SparseBooleanArray;

public final class ParcelValueSerializer extends ValueSerializer {
    public final int type;

    public ParcelValueSerializer(int i) {
        super();
        type = i;
    }

    @Override
    public Object readValue(Parcel parcel) {
        // Boolean and char are read as arrays and the first element taken, because they are
        // written as one-element arrays in writeValue.
        switch (type) {
            case 0:
                return Boolean.valueOf(parcel.createBooleanArray()[0]);
            case 1:
                return parcel.createByteArray();
            case 2:
                return Byte.valueOf(parcel.readByte());
            case 3:
                return Character.valueOf(parcel.createCharArray()[0]);
            case 4:
                return Double.valueOf(parcel.readDouble());
            case 5:
                return Float.valueOf(parcel.readFloat());
            case 6:
                return parcel.readStrongBinder();
            case 7:
                return Integer.valueOf(parcel.readInt());
            case 8:
                return Long.valueOf(parcel.readLong());
            // Reached for every code other than 0 to 8.
            default:
                return parcel.readSparseBooleanArray();
        }
    }

    @Override
    public void writeValue(Object obj, Parcel parcel) {
        // Each case casts obj to the type matching the code; a mismatched object throws
        // ClassCastException.
        switch (type) {
            case 0:
                // Parcel has no single-boolean write here, so the value goes in as a one-element
                // array; readValue reads element 0 back.
                parcel.writeBooleanArray(new boolean[]{((Boolean) obj).booleanValue()});
                return;
            case 1:
                parcel.writeByteArray((byte[]) obj);
                return;
            case 2:
                parcel.writeByte(((Byte) obj).byteValue());
                return;
            case 3:
                // As with booleans, one char is wrapped in a one-element array.
                parcel.writeCharArray(new char[]{((Character) obj).charValue()});
                return;
            case 4:
                parcel.writeDouble(((Double) obj).doubleValue());
                return;
            case 5:
                parcel.writeFloat(((Float) obj).floatValue());
                return;
            case 6:
                parcel.writeStrongBinder((IBinder) obj);
                return;
            case 7:
                parcel.writeInt(((Integer) obj).intValue());
                return;
            case 8:
                parcel.writeLong(((Long) obj).longValue());
                return;
            default:
                parcel.writeSparseBooleanArray((SparseBooleanArray) obj);
                return;
        }
    }
}
