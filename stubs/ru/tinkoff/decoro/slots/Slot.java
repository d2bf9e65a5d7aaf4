// Stand-in for ru.tinkoff.decoro.slots.Slot (decoro input masks, not served by Maven Central).
package ru.tinkoff.decoro.slots;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * One position of a mask: either hardcoded (it always holds its fixed character, such as a
 * separator) or an input slot that takes one character its rule accepts.
 */
public class Slot {
    /** Tags a slot as decoration: shown in the formatted text, left out of the raw input. */
    public static final int TAG_DECORATION = 14779;

    /** Which characters an input slot accepts. */
    public interface SlotValidator {
        boolean validate(char value);
    }

    private final Character hardcodedValue;
    private final SlotValidator validator;
    private final Set<Integer> tags = new HashSet<>();
    private Character value;

    public Slot(Character hardcodedValue, SlotValidator validator) {
        this.hardcodedValue = hardcodedValue;
        this.validator = validator;
        this.value = hardcodedValue;
    }

    public Slot(Slot other) {
        this(other.hardcodedValue, other.validator);
        this.value = other.value;
        this.tags.addAll(other.tags);
    }

    public Slot withTags(Integer... newTags) {
        tags.addAll(Arrays.asList(newTags));
        return this;
    }

    public boolean hasTag(int tag) {
        return tags.contains(tag);
    }

    public boolean hardcoded() {
        return hardcodedValue != null;
    }

    public Character getValue() {
        return value;
    }

    /** Puts a character into an input slot; false when the slot is hardcoded or the rule refuses it. */
    public boolean setValue(Character newValue) {
        if (hardcoded()) {
            return false;
        }
        if (newValue == null) {
            value = null;
            return true;
        }
        if (validator != null && !validator.validate(newValue)) {
            return false;
        }
        value = newValue;
        return true;
    }

    /** Empties an input slot; a hardcoded slot keeps its character. */
    public void clear() {
        value = hardcodedValue;
    }
}
