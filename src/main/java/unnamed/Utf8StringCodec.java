/*
 * Converts between UTF-8 bytes and Java strings over a slice of a byte array, with variant
 * choosing between two implementations. Variant 0 decodes and encodes by hand with plain array
 * access and throws InvalidProtocolBufferException when it meets a malformed sequence. Every other
 * variant decodes with the String constructor and encodes through UnsafeWriter. Encoding returns
 * the array index just past the last byte written, and an unpaired surrogate in the text throws
 * SurrogateException.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class Utf8StringCodec extends StringCodec {
    /**
     * 0 selects the hand-written array paths; any other value selects the default branches.
     */
    public final int variant;

    public Utf8StringCodec(int variant) {
        super();
        this.variant = variant;
    }

    @Override // unnamed.StringCodec
    public final String decodeUtf8(byte[] bytes, int offset, int size) throws InvalidProtocolBufferException {
        switch (this.variant) {
            case 0:
                // ORing the three values gives a negative result if any one of them is negative,
                // which catches a negative offset or size and a slice that runs past the array.
                // For example, length 10, offset 8 and size 4 give 10 - 8 - 4 = -2.
                if ((offset | size | bytes.length - offset - size) >= 0) {
                    int limit = offset + size;
                    // One char per byte is always enough: one- to three-byte sequences yield one
                    // char each, and four-byte sequences yield two.
                    char[] chars = new char[size];
                    int count = 0;
                    // copy the leading ASCII run directly
                    while (offset < limit) {
                        byte current = bytes[offset];
                        if (current < 0) {
                            break;
                        }
                        offset++;
                        chars[count] = (char) current;
                        count++;
                    }
                    // Lead bytes are read as signed values. 0 and above is ASCII, below -32 starts
                    // a two-byte sequence, below -16 a three-byte one, and anything else a
                    // four-byte one.
                    while (offset < limit) {
                        int next = offset + 1;
                        byte byte1 = bytes[offset];
                        // After one ASCII byte, the inner loop keeps copying ASCII bytes so that a
                        // run skips the lead-byte dispatch.
                        if (byte1 >= 0) {
                            int out = count + 1;
                            chars[count] = (char) byte1;
                            while (next < limit) {
                                byte byte2 = bytes[next];
                                if (byte2 < 0) {
                                    break;
                                }
                                next++;
                                chars[out] = (char) byte2;
                                out++;
                            }
                            count = out;
                            offset = next;
                            continue;
                        }
                        if (byte1 < -32) {
                            if (next >= limit) {
                                throw InvalidProtocolBufferException.d();
                            }
                            offset += 2;
                            byte byte2 = bytes[next];
                            int out = count + 1;
                            // Leads below -62 (0x80 to 0xC1) are rejected; this covers stray
                            // continuation bytes and overlong two-byte forms.
                            if (byte1 < -62 || Utf8Utils.isNotTrailingByte(byte2)) {
                                throw InvalidProtocolBufferException.d();
                            }
                            // For example, C3 A9 gives 0x29 | 3 << 6 = 0xE9, which is é.
                            chars[count] = (char) (byte2 & 0x3f | (byte1 & 0x1f) << 6);
                            count = out;
                            continue;
                        }
                        if (byte1 < -16) {
                            // The lead must be followed by two more bytes, so next has to be below
                            // limit - 1.
                            if (next >= limit - 1) {
                                throw InvalidProtocolBufferException.d();
                            }
                            int third = offset + 2;
                            byte byte2 = bytes[next];
                            offset += 3;
                            byte byte3 = bytes[third];
                            int out = count + 1;
                            // Rejects lead E0 with a second byte below A0, which is an overlong
                            // form, and lead ED with a second byte of A0 or more, which would
                            // encode a surrogate.
                            if (Utf8Utils.isNotTrailingByte(byte2) || byte1 == -32 && byte2 < -96 || byte1 == -19 && byte2 >= -96 || Utf8Utils.isNotTrailingByte(byte3)) {
                                throw InvalidProtocolBufferException.d();
                            }
                            chars[count] = (char) ((byte2 & 0x3f) << 6 | (byte1 & 0xf) << 12 | byte3 & 0x3f);
                            count = out;
                            continue;
                        }
                        // A four-byte sequence needs three bytes after the lead.
                        if (next >= limit - 2) {
                            throw InvalidProtocolBufferException.d();
                        }
                        byte byte2 = bytes[next];
                        int fourth = offset + 3;
                        byte byte3 = bytes[offset + 2];
                        offset += 4;
                        byte byte4 = bytes[fourth];
                        int low = count + 1;
                        // The shifted sum is nonzero when the lead is above F4 or when the lead
                        // and second byte give a code point below U+10000 or above U+10FFFF.
                        if (Utf8Utils.isNotTrailingByte(byte2) || byte2 + 112 + (byte1 << 28) >> 30 != 0 || Utf8Utils.isNotTrailingByte(byte3) || Utf8Utils.isNotTrailingByte(byte4)) {
                            throw InvalidProtocolBufferException.d();
                        }
                        int codePoint = (byte2 & 0x3f) << 12 | (byte1 & 7) << 18 | (byte3 & 0x3f) << 6 | byte4 & 0x3f;
                        // split the code point into a surrogate pair
                        chars[count] = (char) ((codePoint >>> 10) + 55232);
                        chars[low] = (char) ((codePoint & 0x3ff) + 56320);
                        count += 2;
                    }
                    return new String(chars, 0, count);
                }
                // Out-of-range arguments go to Logger2.reportOutOfBounds; if that call returns,
                // the result is null.
                Logger2.reportOutOfBounds("buffer length=%d, index=%d, size=%d", new Object[]{bytes.length, offset, size});
                return null;
            default: {
                // The String constructor replaces malformed input with U+FFFD. A replacement char
                // is accepted only if re-encoding reproduces the input bytes, so a real U+FFFD in
                // the data passes and a substituted one throws.
                String str = new String(bytes, offset, size, ProtoCharsets.UTF_8);
                if (str.indexOf(65533) >= 0 && !Arrays.equals(str.getBytes(ProtoCharsets.UTF_8), Arrays.copyOfRange(bytes, offset, size + offset))) {
                    throw InvalidProtocolBufferException.d();
                }
                return str;
            }
        }
    }

    @Override // unnamed.StringCodec
    public final int encodeUtf8(String text, byte[] bytes, int offset, int size) {
        switch (this.variant) {
            case 0: {
                // Returns the index just past the last byte written; for example, offset 2 and
                // text ab give 4.
                int length = text.length();
                int limit = size + offset;
                int index;
                // The ASCII loop stops at the first char of 0x80 or more or when the slice is
                // full. Either way, the loop below carries on from index.
                for (index = 0; index < length; index++) {
                    int position = index + offset;
                    if (position >= limit) {
                        break;
                    }
                    char ch = text.charAt(index);
                    if (ch >= '\u0080') {
                        break;
                    }
                    bytes[position] = (byte) ch;
                }
                int position;
                if (index == length) {
                    position = offset + length;
                } else {
                    position = offset + index;
                    for (; index < length; index++) {
                        char ch = text.charAt(index);
                        // Each branch first checks that its encoded length fits before limit: one,
                        // two, three or four bytes.
                        if (ch < '\u0080' && position < limit) {
                            bytes[position] = (byte) ch;
                            position++;
                        } else if (ch < '\u0800' && position <= limit - 2) {
                            int secondByte = position + 1;
                            // Casting to byte keeps 0xC0 from 0x3C0 plus the top five bits of the
                            // char; for example, é U+00E9 gives C3 then A9.
                            bytes[position] = (byte) (ch >>> 6 | 0x3c0);
                            position += 2;
                            bytes[secondByte] = (byte) (ch & 0x3f | 0x80);
                        } else {
                            // Entered for a surrogate or when fewer than three bytes remain. With
                            // four bytes free, a valid high-low pair is written as four bytes and
                            // its low half is skipped, while an unpaired surrogate throws
                            // SurrogateException.
                            if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3) {
                                if (position <= limit - 4) {
                                    int nextIndex = index + 1;
                                    if (nextIndex != text.length()) {
                                        char low = text.charAt(nextIndex);
                                        if (Character.isSurrogatePair(ch, low)) {
                                            int codePoint = Character.toCodePoint(ch, low);
                                            bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                            bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            int fourthByte = position + 3;
                                            bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            position += 4;
                                            bytes[fourthByte] = (byte) (codePoint & 0x3f | 0x80);
                                            index = nextIndex;
                                            continue;
                                        }
                                        index = nextIndex;
                                    }
                                    throw new SurrogateException(--index, length);
                                }
                                // Without enough room, an unpaired surrogate is still reported as
                                // SurrogateException. Any other char goes to throwWriteIndexError,
                                // and 0 is returned if that call returns.
                                if ('\ud800' <= ch && ch <= '\udfff') {
                                    int nextIndex = index + 1;
                                    if (nextIndex == text.length() || !Character.isSurrogatePair(ch, text.charAt(nextIndex))) {
                                        throw new SurrogateException(index, length);
                                    }
                                }
                                SurrogateUtils.throwWriteIndexError(ch, position);
                                return 0;
                            }
                            // For example, € U+20AC gives E2 82 AC.
                            bytes[position] = (byte) (ch >>> 12 | 0x1e0);
                            int thirdByte = position + 2;
                            bytes[position + 1] = (byte) (ch >>> 6 & 0x3f | 0x80);
                            position += 3;
                            bytes[thirdByte] = (byte) (ch & 0x3f | 0x80);
                        }
                    }
                }
                return position;
            }
            default: {
                // Positions are longs because UnsafeWriter.putByte takes a long position.
                long position = offset;
                long limit = size + position;
                int length = text.length();
                // Checked up front: the text must fit at one byte per char, and offset + size must
                // stay inside the array. Otherwise failWrite gets the last char and offset + size,
                // and 0 is returned if that call returns.
                if (length <= size && bytes.length - size >= offset) {
                    int index = 0;
                    while (index < length) {
                        char ch = text.charAt(index);
                        if (ch >= '\u0080') {
                            break;
                        }
                        UnsafeWriter.putByte(bytes, position, (byte) ch);
                        index++;
                        position = 1L + position;
                    }
                    encode:
                    {
                        if (index != length) {
                            // Follows the same steps as variant 0 but writes through UnsafeWriter
                            // instead of array stores.
                            for (; index < length; index++) {
                                char ch = text.charAt(index);
                                if (ch < '\u0080' && position < limit) {
                                    UnsafeWriter.putByte(bytes, position, (byte) ch);
                                    position += 1L;
                                } else if (ch < '\u0800' && position <= limit - 2L) {
                                    long secondByte = position + 1L;
                                    UnsafeWriter.putByte(bytes, position, (byte) (ch >>> 6 | 0x3c0));
                                    position += 2L;
                                    UnsafeWriter.putByte(bytes, secondByte, (byte) (ch & 0x3f | 0x80));
                                } else {
                                    if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3L) {
                                        if (position <= limit - 4L) {
                                            int nextIndex = index + 1;
                                            if (nextIndex != length) {
                                                char low = text.charAt(nextIndex);
                                                if (Character.isSurrogatePair(ch, low)) {
                                                    int codePoint = Character.toCodePoint(ch, low);
                                                    UnsafeWriter.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                                    UnsafeWriter.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                    long fourthByte = position + 3L;
                                                    UnsafeWriter.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                    position += 4L;
                                                    UnsafeWriter.putByte(bytes, fourthByte, (byte) (codePoint & 0x3f | 0x80));
                                                    index = nextIndex;
                                                    continue;
                                                }
                                                index = nextIndex;
                                            }
                                            throw new SurrogateException(--index, length);
                                        }
                                        if ('\ud800' <= ch && ch <= '\udfff') {
                                            int nextIndex = index + 1;
                                            if (nextIndex == length || !Character.isSurrogatePair(ch, text.charAt(nextIndex))) {
                                                throw new SurrogateException(index, length);
                                            }
                                        }
                                        // This is reached when a char that isn't a surrogate has
                                        // no room. If throwWriteIndexError returns, the labeled
                                        // break leads to return 0.
                                        ThrowingPredicate.throwWriteIndexError(ch, position);
                                        break encode;
                                    }
                                    UnsafeWriter.putByte(bytes, position, (byte) (ch >>> 12 | 0x1e0));
                                    long thirdByte = position + 2L;
                                    UnsafeWriter.putByte(bytes, position + 1L, (byte) (ch >>> 6 & 0x3f | 0x80));
                                    position += 3L;
                                    UnsafeWriter.putByte(bytes, thirdByte, (byte) (ch & 0x3f | 0x80));
                                }
                            }
                        }
                        // The end position fits in an int because it never passes offset + size,
                        // which the check above kept inside the array.
                        return (int) position;
                    }
                } else {
                    length--;
                    IndexErrors.failWrite(text.charAt(length), offset + size);
                }
                return 0;
            }
        }
    }
}
