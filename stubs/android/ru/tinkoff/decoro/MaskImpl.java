/*
 * Stand-in for decoro's input mask (ru.tinkoff.decoro.MaskImpl), under the obfuscated member names
 * the app calls: a(slots) = createTerminated, c() = clear.
 */
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

public class MaskImpl {
    private final Slot[] slots;

    private MaskImpl(Slot[] slots) {
        this.slots = slots;
    }

    public static MaskImpl a(Slot[] slots) {
        return new MaskImpl(slots);
    }

    public void c() {
        for (Slot slot : slots) {
            slot.clear();
        }
    }
}
