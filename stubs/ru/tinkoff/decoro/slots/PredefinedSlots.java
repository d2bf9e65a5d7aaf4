// Stand-in for ru.tinkoff.decoro.slots.PredefinedSlots (decoro input masks, not served by Maven Central).
package ru.tinkoff.decoro.slots;

public final class PredefinedSlots {
    private PredefinedSlots() {
    }

    /** An input slot for one decimal digit. */
    public static Slot digit() {
        return new Slot(null, Character::isDigit);
    }

    /** A slot that always holds the given character. */
    public static Slot hardcodedSlot(char value) {
        return new Slot(value, null);
    }
}
