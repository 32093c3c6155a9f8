/*
 * Holds either a growing byte array that append copies data into, or, when built with no
 * arguments, a sorted set of queued packets. In the packet form, add2 stores a packet and records
 * its sequence number. poll releases the first packet in set order once it is the expected
 * successor or its receive timestamp is reached, and clear2 empties the set and resets both
 * positions to -1. append casts frames to a byte array, so it only works once frames holds one.
 */
package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

public final class FrameBuffer {
    public static final byte[] START_CODE_1 = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    public static final byte[] START_CODE_2 = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    public static final byte[] START_CODE_3 = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    /**
     * append copies nothing while this is false; clear2 sets it back to false.
     */
    public boolean writing;
    /**
     * In the byte form this is the next free index in the array; add2 uses it for the sequence
     * number of the most recently added packet.
     */
    public int writePos;
    /**
     * Sequence number of the last packet poll released, or -1 after clear2.
     */
    public int lastPos;
    public final int mode;
    /**
     * A TreeSet of QueuedPacket ordered by SwitchComparator(20) in the packet form, or a byte[] in
     * the append form.
     */
    public Object frames;

    public FrameBuffer() {
        this.mode = 3;
        this.frames = new TreeSet(new SwitchComparator(20));
        clear2();
    }

    // Distance between two 16-bit sequence numbers, taking wrap-around into account.
    public static int wrappedDistance(int position, int otherPosition) {
        int distance = position - otherPosition;
        // Raw differences of at most 1000 are returned as they are; only larger gaps are tested
        // for a wrap past 65535.
        if (Math.abs(distance) > 1000) {
            // Example: for 65500 and 20 the difference is 65480. wrapped = (65536 - 65500) + 20 =
            // 56, which is below 1000, so the result is -56 and 65500 counts as just behind 20.
            int wrapped = (65536 - Math.max(position, otherPosition)) + Math.min(position, otherPosition);
            if (wrapped < 1000) {
                return position < otherPosition ? wrapped : -wrapped;
            }
        }
        // A large gap that is not a near wrap stays unchanged: 5000 and 100 give wrapped 60636, so
        // the result is 4900.
        return distance;
    }

    public synchronized void add2(QueuedPacket frame) {
        // Because the set reorders packets, writePos is the number of the latest packet added, not
        // necessarily the highest.
        this.writePos = frame.packet.sequenceNumber;
        ((TreeSet) this.frames).add(frame);
    }

    /**
     * Copies data[offset, limit) to writePos and grows the array to twice the needed size when it
     * is too small; for example, 10 bytes at writePos 60 in a 64-byte array need 70, so the array
     * grows to 140.
     */
    public void append(byte[] data, int offset, int limit) {
        switch (this.mode) {
            case 0:
                if (this.writing) {
                    int length = limit - offset;
                    byte[] buffer = (byte[]) this.frames;
                    int required = this.writePos + length;
                    if (buffer.length < required) {
                        buffer = Arrays.copyOf(buffer, required * 2);
                        this.frames = buffer;
                    }
                    System.arraycopy(data, offset, buffer, this.writePos, length);
                    this.writePos += length;
                }
                break;
            case 1:
                if (this.writing) {
                    int length = limit - offset;
                    byte[] buffer = (byte[]) this.frames;
                    int required = this.writePos + length;
                    if (buffer.length < required) {
                        buffer = Arrays.copyOf(buffer, required * 2);
                        this.frames = buffer;
                    }
                    System.arraycopy(data, offset, buffer, this.writePos, length);
                    this.writePos += length;
                }
                break;
            default:
                if (this.writing) {
                    int length = limit - offset;
                    byte[] buffer = (byte[]) this.frames;
                    int required = this.writePos + length;
                    if (buffer.length < required) {
                        buffer = Arrays.copyOf(buffer, required * 2);
                        this.frames = buffer;
                    }
                    System.arraycopy(data, offset, buffer, this.writePos, length);
                    this.writePos += length;
                }
                break;
        }
    }

    /**
     * Returns null when the set is empty, or when the first packet is neither the successor of
     * lastPos nor due, so a gap is held until the playback position reaches that packet's receive
     * timestamp.
     */
    public synchronized MediaPacket poll(long playbackPositionUs) {
        if (((TreeSet) this.frames).isEmpty()) {
            return null;
        }
        QueuedPacket oldestFrame = (QueuedPacket) ((TreeSet) this.frames).first();
        int referenceFrameIndex = oldestFrame.packet.sequenceNumber;
        if (referenceFrameIndex != MediaPacket.nextSequenceNumber(this.lastPos) && playbackPositionUs < oldestFrame.receivedTimestamp) {
            return null;
        }
        ((TreeSet) this.frames).pollFirst();
        // Remembering the released number lets the next poll recognise its successor without
        // waiting on the timestamp.
        this.lastPos = referenceFrameIndex;
        return oldestFrame.packet;
    }

    public synchronized void clear2() {
        ((TreeSet) this.frames).clear();
        this.writing = false;
        // -1 marks that no packet has been released or added since the buffer was cleared.
        this.lastPos = -1;
        this.writePos = -1;
    }

    /**
     * Leaves frames null and writing false, so frames must be assigned a byte array before append
     * runs with writing set.
     */
    public FrameBuffer(int mode) {
        this.mode = mode;
    }
}
