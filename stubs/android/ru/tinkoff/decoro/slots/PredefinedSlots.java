/* Stand-in for decoro's slot factory (ru.tinkoff.decoro.slots.PredefinedSlots). */
package ru.tinkoff.decoro.slots;

public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    /**
     * No digit validator, unlike decoro.
     */
    public static Slot digit() {
        return new Slot(null);
    }

    public static Slot hardcodedSlot(char character) {
        return new Slot(character);
    }
}
