// Stand-in for ru.tinkoff.decoro.MaskImpl (decoro input masks, not served by Maven Central).
package ru.tinkoff.decoro;

import ru.tinkoff.decoro.slots.Slot;

/** A sequence of slots that formats input (a terminated mask: it holds no more than its slots). */
public class MaskImpl {
    private final Slot[] slots;
    public MaskImpl(Slot[] slots) {
        this.slots = new Slot[slots.length];
        for (int i = 0; i < slots.length; i++) {
            this.slots[i] = new Slot(slots[i]);
        }
    }

    public static MaskImpl createTerminated(Slot[] slots) {
        return new MaskImpl(slots);
    }

    /** Empties every input slot. */
    public void clear() {
        for (Slot slot : slots) {
            slot.clear();
        }
    }

    /** The formatted text up to the last filled input slot. */
    @Override
    public String toString() {
        int last = -1;
        for (int i = 0; i < slots.length; i++) {
            if (!slots[i].hardcoded() && slots[i].getValue() != null) {
                last = i;
            }
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= last; i++) {
            Character value = slots[i].getValue();
            if (value != null) {
                text.append(value.charValue());
            }
        }
        return text.toString();
    }
}
