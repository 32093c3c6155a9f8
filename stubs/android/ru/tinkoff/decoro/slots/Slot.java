/*
 * Stand-in for decoro's mask slot (ru.tinkoff.decoro.slots.Slot): a place for one input digit, or
 * a fixed character. o(tag) is withTags under the obfuscated name the app calls.
 */
package ru.tinkoff.decoro.slots;

import java.util.HashSet;
import java.util.Set;

public class Slot {
    private final Character hardcoded;
    private final Set<Integer> tags = new HashSet<>();
    private Character value;

    Slot(Character hardcoded) {
        this.hardcoded = hardcoded;
        this.value = hardcoded;
    }

    public Slot o(int tag) {
        tags.add(tag);
        return this;
    }

    /** Empties an input slot; a fixed character stays. */
    public void clear() {
        value = hardcoded;
    }
}
