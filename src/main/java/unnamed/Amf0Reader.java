/*
 * Decodes AMF0-encoded values from a ByteReader. readValue switches on a type marker byte and
 * recurses for objects, counted maps and strict arrays. readString and readStringMap handle
 * length-prefixed strings and counted key/value lists. Every read moves the reader's shared
 * position forward, so calls must follow the byte order of the stream. The static methods never
 * touch the instance fields.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class Amf0Reader extends BasePayloadReader {

    public long[] longsFirst;
    public long[] longsSecond;
    public long position;

    public Amf0Reader(Object obj) {
        super(obj);
    }

    // Reads one value of the given type marker; unsupported markers yield null.
    public static Serializable readValue(int type, ByteReader reader) {
        if (type != 0) {
            int flag = 0;
            if (type != 1) {
                if (type != 2) {
                    // Marker 3 reads key/value pairs until the marker after a key is 9. The key
                    // read just before that end marker is thrown away. Nested objects recurse
                    // through readValue.
                    if (type == 3) {
                        HashMap hashMap = new HashMap();
                        while (true) {
                            String readString = readString(reader);
                            int t = reader.readByte();
                            if (t == 9) {
                                return hashMap;
                            }
                            Serializable readValue = readValue(t, reader);
                            // A value of an unsupported marker comes back as null and is dropped,
                            // so its key never appears in the map.
                            if (readValue != null) {
                                hashMap.put(readString, readValue);
                            }
                        }
                    } else if (type == 8) {
                        // Marker 8 uses the same counted layout that readStringMap decodes.
                        return readStringMap(reader);
                    } else {
                        if (type != 10) {
                            if (type != 11) {
                                return null;
                            }
                            // Marker 11 reads a double, truncates it to a long and treats it as
                            // epoch milliseconds. Two more bytes follow it and are skipped unread.
                            Date date = new Date((long) Double.longBitsToDouble(reader.readLong()));
                            reader.skip(2);
                            return date;
                        }
                        // Marker 10 reads an int count followed by that many typed values. Null
                        // items are skipped, so the list can be shorter than the count.
                        int x = reader.readInt();
                        ArrayList arrayList = new ArrayList();
                        for (int index = 0; index < x; index++) {
                            Serializable readValue2 = readValue(reader.readByte(), reader);
                            if (readValue2 != null) {
                                arrayList.add(readValue2);
                            }
                        }
                        return arrayList;
                    }
                } else {
                    return readString(reader);
                }
            } else {
                // Marker 1 yields true only when the byte equals 1. Any other byte, for example 2,
                // yields false.
                if (reader.readByte() == 1) {
                    flag = 1;
                }
                return Boolean.valueOf(flag != 0);
            }
        } else {
            // Marker 0 reads eight bytes as a long and reinterprets the bits as an IEEE double.
            return Double.valueOf(Double.longBitsToDouble(reader.readLong()));
        }
    }

    public static HashMap readStringMap(ByteReader reader) {
        // If the count is zero or negative, the loop never runs and the result is an empty map.
        int x = reader.readInt();
        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < x; i++) {
            String readString = readString(reader);
            Serializable readValue = readValue(reader.readByte(), reader);
            if (readValue != null) {
                hashMap.put(readString, readValue);
            }
        }
        return hashMap;
    }

    public static String readString(ByteReader reader) {
        int z = reader.readShort();
        // The start position is captured before skip moves the reader past the bytes. For example,
        // a length of 5 at position 10 takes bytes 10 to 14. The bytes are decoded with the
        // platform default charset.
        int i = reader.position;
        reader.skip(z);
        return new String(reader.data, i, z);
    }
}
