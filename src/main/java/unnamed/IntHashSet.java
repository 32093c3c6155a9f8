/*
 * Stores a set of int keys in an open-addressing table, with one control byte per slot packed
 * eight to a long in control and the keys in slots at the same index. Each key's scrambled hash
 * splits into h1, which picks where probing starts, and a 7-bit tag h2 kept in the control byte.
 * Lookups compare eight tags at once with word-wide bit tricks and confirm each candidate against
 * slots. A control byte below 0x80 is a full slot's tag, 0x80 is empty, 0xFE is deleted and 0xFF
 * is the end sentinel. add, remove and contains walk the same probe path, and add rehashes in
 * place or grows once growthLeft runs out.
 */
package unnamed;

import java.util.Arrays;

public final class IntHashSet {
    /**
     * Slot i's byte sits at bits (i & 7) * 8 of long i >> 3. After the byte at index capacity,
     * which is the 0xFF sentinel, the array carries a copy of long 0, so an eight-byte read near
     * the end wraps to the start.
     */
    public long[] control = HashTableSupport.EMPTY_GROUP;
    /**
     * Holds the key for each slot index; a value means something only where the control byte is
     * full, and erased slots keep their old value.
     */
    public int[] slots = IntArrays.EMPTY;
    public int size;
    /**
     * Serves as the bit mask that wraps probe indices and as the sentinel's byte index, so usable
     * slots are 0 to capacity - 1; for example, 15 gives slots 0..14 with the sentinel at 15.
     */
    public int capacity;
    /**
     * Counts how many more keys may fill empty (0x80) slots before add must rehash or grow.
     */
    public int growthLeft;

    public IntHashSet() {
        this(6);
    }

    public IntHashSet(int capacity) {
        // Negative sizes are rejected; zero is accepted and passed on for sizing.
        if (capacity < 0) {
            Checks.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        allocate(HashTableSupport.capacityForSize(capacity));
    }

    /**
     * Adds the key to the set.
     *
     * @return true if the set was modified, else false
     */
    public final boolean add(int key) {
        final int sizeToCheck = size;
        // Scrambles the key by multiplying it and folding in its low half shifted up. h1 (the top
        // 25 bits) picks the start slot and h2 (the low 7 bits) is the tag; for example, key 0
        // gives h1 0 and h2 0, so it probes from slot 0 looking for tag 0.
        int hash1 = Integer.hashCode(key) * -862048943;
        hash1 = hash1 ^ (hash1 << 16);
        final int h1 = hash1 >>> 7;
        final int h2 = hash1 & 0x7F;
        final int capacity = this.capacity;
        int idx = h1 & capacity;
        int ps = 0;
        int slot;
        probe:
        while (true) {
            final long[] c = control;
            final int groupIdx = idx >> 3;
            final int shift = (idx & 7) << 3;
            // Reads the eight control bytes starting at idx, which may straddle two longs. The
            // sign-extended mask zeroes the second part when shift is 0, because a Java shift by
            // 64 would leave that long unchanged.
            final long group = (-(long) shift >> 63 & c[groupIdx + 1] << (64 - shift)) | (c[groupIdx] >>> shift);
            // XOR with the tag repeated in every byte turns each matching byte into zero. The
            // zero-byte test on the next line can over-report, so every candidate is checked
            // against slots before it counts.
            final long matches = group ^ h2 * 0x0101010101010101L;
            long bitMask = (matches - 0x0101010101010101L) & ~matches & 0x8080808080808080L;
            while (bitMask != 0L) {
                slot = ((Long.numberOfTrailingZeros(bitMask) >> 3) + idx) & capacity;
                if (slots[slot] == key) {
                    break probe;
                }
                bitMask &= bitMask - 1L;
            }
            // keep probing until a group with an empty byte is reached
            if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                // The step grows by 8 each round (8, 16, 24, ...), so group starts follow a
                // triangular sequence wrapped by the mask.
                ps += 8;
                idx = (idx + ps) & capacity;
                continue;
            }
            // The key is absent, so this takes the first empty or deleted slot on its probe path.
            slot = findInsertSlot(h1);
            // Room is made first only when the budget is spent and the chosen slot is not a
            // deleted one, since reusing a deleted slot costs nothing.
            if (growthLeft == 0 && ((control[slot >> 3] >> ((slot & 7) << 3)) & 0xFFL) != 0xFEL) {
                final int capacity_ = this.capacity;
                // The table is rehashed in place when it has more than 8 slots and at most 25/32
                // of capacity holds live keys. For capacity 15, 11 keys give 352 <= 375 and rehash
                // in place, while 12 keys give 384 > 375 and grow.
                if (capacity_ > 8 && Long.compareUnsigned(size * 32L, capacity_ * 25L) <= 0) {
                    // drop deleted entries and rehash in place
                    final long[] oldCtrl = control;
                    final int oldCapacity = this.capacity;
                    final int[] oldSlots = slots;
                    final int wholeGroupCount = (oldCapacity + 7) >> 3;
                    // Converts each long bytewise without carries: full bytes (high bit clear)
                    // become 0xFE, marking keys still to be placed, and empty, deleted or sentinel
                    // bytes become 0x80.
                    for (int i = 0; i < wholeGroupCount; i++) {
                        long convertensi = oldCtrl[i] & 0x8080808080808080L;
                        oldCtrl[i] = 0xFEFEFEFEFEFEFEFEL & (~convertensi + (convertensi >>> 7));
                    }
                    final int lastIndex = ArrayUtils.lastIndex(oldCtrl);
                    // The conversion also wiped the 0xFF sentinel in the top byte of the
                    // second-to-last long (byte 15 when capacity is 15), so it is restored here
                    // before the trailing copy of long 0 is refreshed.
                    oldCtrl[lastIndex - 1] = (oldCtrl[lastIndex - 1] & 0x00FFFFFFFFFFFFFFL) | 0xFF00000000000000L;
                    oldCtrl[lastIndex] = oldCtrl[0];
                    int index = 0;
                    while (index != oldCapacity) {
                        final int shift_ = (index & 7) << 3;
                        final long hash_ = (oldCtrl[index >> 3] >> shift_) & 0xFFL;
                        // Only bytes marked 0xFE still hold an unplaced key; everything else is
                        // skipped.
                        if (hash_ == 0x80L || hash_ != 0xFEL) {
                            index++;
                            continue;
                        }
                        int hash2 = Integer.hashCode(oldSlots[index]) * -862048943;
                        hash2 = hash2 ^ (hash2 << 16);
                        final int otherH1 = hash2 >>> 7;
                        final int target = findInsertSlot(otherH1);
                        final int probeStart = otherH1 & oldCapacity;
                        // Dividing a slot's distance from the probe start by 8 gives its probe
                        // group. If the key already sits in the same group as the best free slot,
                        // moving it would not shorten lookups, so only its tag is written back.
                        if (((target - probeStart) & oldCapacity) / 8 == ((index - probeStart) & oldCapacity) / 8) {
                            oldCtrl[index >> 3] = (oldCtrl[index >> 3] & ~(0xFFL << shift_)) | ((long) (hash2 & 0x7F) << shift_);
                            // The trailing copy of long 0 is refreshed after each change so that
                            // wrapped reads in findInsertSlot see current bytes.
                            oldCtrl[oldCtrl.length - 1] = (oldCtrl[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                            index++;
                        } else {
                            final int targetShift = (target & 7) << 3;
                            final long targetGroup = oldCtrl[target >> 3];
                            // The target is empty, so the key moves there and its old slot is
                            // freed.
                            if (((targetGroup >> targetShift) & 0xFFL) == 0x80L) {
                                oldCtrl[target >> 3] = (targetGroup & ~(0xFFL << targetShift)) | ((long) (hash2 & 0x7F) << targetShift);
                                oldCtrl[index >> 3] = (oldCtrl[index >> 3] & ~(0xFFL << shift_)) | (0x80L << shift_);
                                oldSlots[target] = oldSlots[index];
                                oldSlots[index] = 0;
                            } else {
                                // The target holds another key still marked 0xFE. The two are
                                // swapped and index steps back, so the key now at index is placed
                                // on the next pass.
                                oldCtrl[target >> 3] = ((long) (hash2 & 0x7F) << targetShift)
                                        | (targetGroup & ~(0xFFL << targetShift));
                                int temp = oldSlots[target];
                                oldSlots[target] = oldSlots[index];
                                oldSlots[index] = temp;
                                index--;
                            }
                            oldCtrl[oldCtrl.length - 1] = (oldCtrl[0] & 0x00FFFFFFFFFFFFFFL) | 0x8000000000000000L;
                            index++;
                        }
                    }
                    // Deleted slots are gone, so the budget is recomputed from the live count.
                    this.growthLeft = HashTableSupport.maxLoad(this.capacity) - this.size;
                } else {
                    // allocate installs fresh all-empty arrays and already subtracts size from
                    // growthLeft, so reinserting the old keys below leaves the budget alone.
                    final int newCapacityRequest = HashTableSupport.nextCapacity(this.capacity);
                    final long[] oldCtrl = control;
                    final int[] oldSlots = slots;
                    final int oldCapacity = this.capacity;
                    allocate(newCapacityRequest);
                    final long[] newCtrl = control;
                    final int[] newSlots = slots;
                    final int newCapacity = this.capacity;
                    for (int i = 0; i < oldCapacity; i++) {
                        // Bytes below 0x80 are full. Each such key is placed by its hash through
                        // findInsertSlot, which now reads the new control array.
                        if (((oldCtrl[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                            final int value = oldSlots[i];
                            int hash2 = Integer.hashCode(value) * -862048943;
                            hash2 = hash2 ^ (hash2 << 16);
                            final int index = findInsertSlot(hash2 >>> 7);
                            final int shift_ = (index & 7) << 3;
                            newCtrl[index >> 3] = (newCtrl[index >> 3] & ~(0xFFL << shift_)) | ((long) (hash2 & 0x7F) << shift_);
                            // Keeps the trailing copy of the first group in step; for a slot
                            // outside that group this index resolves to the slot's own long.
                            newCtrl[((((index - 7) & newCapacity) + (newCapacity & 7)) >> 3)] = newCtrl[index >> 3];
                            newSlots[index] = value;
                        }
                    }
                }
                // Either path rebuilt the control bytes, so the free slot has to be found again.
                slot = findInsertSlot(h1);
            }
            ++size;
            final long[] ctrlBytes = control;
            final int ctrlIdx = slot;
            final int ctrlShift = (ctrlIdx & 7) << 3;
            final long ctrlGroup = ctrlBytes[ctrlIdx >> 3];
            // Only filling an empty byte uses up growth; reusing a deleted one does not.
            growthLeft = growthLeft - (((ctrlGroup >> ctrlShift) & 0xFFL) == 0x80L ? 1 : 0);
            final int capacity1 = this.capacity;
            // Writes the tag into the slot's long and into its mirror. For capacity 15 and slot 2,
            // ((2 - 7) & 15) + 7 = 18 and 18 >> 3 = 2, so long 2 receives the same value as long
            // 0.
            ctrlBytes[(((ctrlIdx - 7) & capacity1) + (capacity1 & 7)) >> 3] = ctrlBytes[ctrlIdx >> 3] =
                    (ctrlGroup & ~(0xFFL << ctrlShift)) | ((long) h2 << ctrlShift);
            break;
        }
        // Runs on both paths: a found key is overwritten with itself, and a new key fills the
        // claimed slot.
        this.slots[slot] = key;
        // size grows only on insertion, so the result is true exactly when the key was new.
        return size != sizeToCheck;
    }

    public final boolean remove(int key) {
        boolean on = false;
        int hash_ = Integer.hashCode(key) * -862048943;
        hash_ = hash_ ^ (hash_ << 16);
        final int h2 = hash_ & 0x7F;
        final int capacity = this.capacity;
        int index = (hash_ >>> 7) & capacity;
        int probeStep = 0;
        int iteratorIdx;
        search:
        while (true) {
            final long[] c = control;
            final int groupIdx = index >> 3;
            final int shift = (index & 7) << 3;
            final long group = (c[groupIdx + 1] << (64 - shift) & -(long) shift >> 63) | (c[groupIdx] >>> shift);
            final long matches = h2 * 0x0101010101010101L ^ group;
            long bitMask = ~matches & (matches - 0x0101010101010101L) & 0x8080808080808080L;
            while (bitMask != 0L) {
                iteratorIdx = ((Long.numberOfTrailingZeros(bitMask) >> 3) + index) & capacity;
                if (slots[iteratorIdx] == key) {
                    break search;
                }
                bitMask &= bitMask - 1L;
            }
            // An empty byte in the group means the key cannot lie further along its path, so -1
            // marks it as not found.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                iteratorIdx = -1;
                break;
            }
            probeStep += 8;
            index = (index + probeStep) & capacity;
        }

        if (iteratorIdx >= 0) {
            on = true;
        }

        if (on) {
            eraseSlot(iteratorIdx);
        }

        return on;
    }

    /**
     * Marks the slot deleted (0xFE) in its long and in the mirror rather than empty, so probes
     * passing through still reach keys placed beyond it. The key value and growthLeft are left
     * unchanged, and the slot is reused by add or turned empty by the next in-place rehash.
     */
    public final void eraseSlot(final int slot) {
        --size;
        final long[] c = control;
        final int capacity = this.capacity;
        final int shift = (slot & 7) << 3;
        c[(((slot - 7) & capacity) + (capacity & 7)) >> 3] = c[slot >> 3] = (c[slot >> 3] & ~(0xFFL << shift)) | (0xFEL << shift);
    }

    /**
     * Walks the same probe sequence as lookups and returns the first empty or deleted slot. The
     * 0xFF sentinel has bit 0 set and is never chosen, and the loop ends only when such a slot
     * exists, so the table must never be completely full.
     */
    public final int findInsertSlot(final int hash) {
        final int capacity = this.capacity;
        int idx = hash & capacity;
        int ps = 0;
        while (true) {
            final long[] c = control;
            final int groupIdx = idx >> 3;
            final int shift = (idx & 7) << 3;
            final long group = (c[groupIdx + 1] << (64 - shift) & -(long) shift >> 63) | (c[groupIdx] >>> shift);
            // bytes that are empty or deleted
            final long bitMask = group & ~group << 7 & 0x8080808080808080L;
            if (bitMask != 0L) {
                return ((idx + (Long.numberOfTrailingZeros(bitMask) >> 3)) & capacity);
            }
            ps += 8;
            idx = (idx + ps) & capacity;
        }
    }

    /**
     * Replaces the storage with empty storage for the given capacity.
     */
    public final void allocate(final int m) {
        // A positive request becomes at least 7 after normalizeCapacity, while zero or a negative
        // request gives capacity 0 and the shared empty group.
        this.capacity = m > 0 ? Math.max(7, HashTableSupport.normalizeCapacity(m)) : 0;


        {
            long[] localCt;
            if (this.capacity == 0) {
                localCt = HashTableSupport.EMPTY_GROUP;
            } else {
                // Counts the longs needed for the slots, the sentinel and the wrap tail: capacity
                // 7 gives (22 & ~7) >> 3 = 2 longs, and capacity 15 gives 3.
                int num = (((capacity + 15) & (~0x7))) >> 3;
                long[] ctrl = new long[num];
                Arrays.fill(ctrl, 0, num, 0x8080808080808080L);
                localCt = ctrl;
            }

            this.control = localCt;

            final long[] localCtMod = this.control;
            final int cap_ = this.capacity;
            // Puts 0xFF at byte index capacity; findInsertSlot never picks it and no tag equals
            // it.
            localCtMod[(cap_ >> 3)] = (localCtMod[cap_ >> 3] & ~(0xFFL << ((cap_ & 7) << 3))) | (0xFFL << ((cap_ & 7) << 3));
            // size is kept, so a reallocation with keys still counted gets a budget that already
            // accounts for them.
            this.growthLeft = HashTableSupport.maxLoad(this.capacity) - this.size;
            this.slots = new int[this.capacity];
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntHashSet)) return false;
        IntHashSet fm = (IntHashSet) other;
        // Equal sizes, plus every key here being found in other, mean both hold the same keys
        // whatever their capacities or slot order.
        if (fm.size != size) return false;
        final int[] slots = this.slots;
        final long[] c = control;
        for (int i = 0; i <= c.length - 2; ++i) {
            long ctrlVal = c[i];
            // Longs whose eight bytes are all empty or deleted are skipped.
            if (((~ctrlVal << 7) & ctrlVal & 0x8080808080808080L) == 0x8080808080808080L) continue;

            // the last group has only seven slots before the sentinel byte
            final int offset = i << 3;
            // i - c.length + 2 is 0 only for the last long scanned, giving 8 - 1 = 7; with 3
            // longs, i = 0 scans 8 bytes and i = 1 scans 7.
            final int sw = 8 - (~(i - c.length + 2) >>> 31);
            for (int n = 0; n < sw; n++, ctrlVal >>= 8) {
                // Bytes below 128 are full slots.
                if ((ctrlVal & 0xFF) < 128L && !fm.contains(slots[n + offset])) {
                    return false;
                }
            }
            if (sw != 8) break;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds up the key hashes, which is independent of slot order, so sets that are equal by
        // equals get the same value.
        int hashCode = 0;
        final int[] slots = this.slots;
        final long[] c = control;
        for (int i = 0; i <= c.length - 2; ++i) {
            long ctrlVal = c[i];
            if (((~ctrlVal << 7) & ctrlVal & 0x8080808080808080L) == 0x8080808080808080L) continue;

            // the last group has only seven slots before the sentinel byte
            final int offset =  i << 3;
            final int sw = 8 - (~(i - c.length + 2) >>> 31);
            for (int n = 0; n < sw; n++, ctrlVal >>= 8) {
                if ((ctrlVal & 0xFF) < 128L) {
                    hashCode += Integer.hashCode(slots[(n + offset)]);
                }
            }
            if (sw != 8) break;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        // Keys are listed comma-separated in slot order, which follows their hashes rather than
        // insertion order.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        int count = 0;
        final int[] slots = this.slots;
        final long[] c = control;
        for (int i = 0; i <= c.length - 2; ++i) {
            long ctrlVal = c[i];
            if (((~ctrlVal << 7) & ctrlVal & 0x8080808080808080L) == 0x8080808080808080L) continue;

            // the last group has only seven slots before the sentinel byte
            final int offset = i << 3;
            final int sw = 8 - (~(i - c.length + 2) >>> 31);
            for (int n = 0; n < sw; n++, ctrlVal >>= 8) {
                if ((ctrlVal & 0xFF) < 128L) {
                    int element = slots[n + offset];
                    if (count == -1) {
                        stringBuilder.append("...");
                        return stringBuilder.toString();
                    } else {
                        if (count != 0) {
                            stringBuilder.append(", ");
                        }

                        stringBuilder.append(element);
                    }
                    count++;
                }
            }
            if (sw != 8) break;
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public final boolean contains(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash = hash ^ (hash << 16);
        final int h2 = hash & 0x7F;
        final int capacity = this.capacity;

        // Uses the same probe as add: it scans groups along the path, confirms tag matches against
        // slots and gives up at the first group holding an empty byte.
        int idx = (hash >>> 7) & capacity;
        for (int ps = 0; ; ) {
            final long[] c = control;
            final int groupIdx = idx >> 3;
            final int shift = (idx & 7) << 3;
            final long group = (c[groupIdx + 1] << (64 - shift) & -(long) shift >> 63) | (c[groupIdx] >>> shift);
            final long matches = h2 * 0x0101010101010101L ^ group;
            long bitMask = ~matches & (matches - 0x0101010101010101L) & 0x8080808080808080L;
            while (bitMask != 0L) {
                int idx2 = ((Long.numberOfTrailingZeros(bitMask) >> 3) + idx) & capacity;
                if (slots[idx2] == key) {
                    return idx2 >= 0;
                }
                bitMask &= bitMask - 1L;
            }
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
                return false;
            }
            ps += 8;
            idx = (idx + ps) & capacity;
        }

    }

}
