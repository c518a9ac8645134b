package com.aspose.slides.internal.encryption;

/**
 * A simple drawing property: an identifier with a 32-bit value kept in the fixed entry itself
 * (a number, a colour, an enumeration or, with the BLIP flag, a picture index).
 */
public class PatternRef extends PropertyValue {
    private int value;

    public PatternRef(int id, long value) {
        this(id, false, value);
    }

    public PatternRef(int id, boolean blipId, long value) {
        super(id, blipId);
        this.value = (int) value;
    }

    /**
     * The raw 32 bits; callers mask with 0xFFFFFFFF for the unsigned value.
     */
    public final int getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = (int) value;
    }

    /**
     * Stores a one-based picture index and marks the value as a picture identifier.
     */
    public final void setBlipIndex(long value) {
        this.value = (int) value;
        setBlipId(true);
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    @Override
    int getOperand() {
        return value;
    }
}
