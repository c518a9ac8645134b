package com.aspose.slides.internal.encryption;

/**
 * A group of boolean drawing properties packed in one 32-bit value (identifiers ending in 0x3F):
 * bit n (0-15) holds a flag and bit n + 16 tells that the flag is set explicitly.
 */
public class BooleanProperty extends PropertyValue {
    private int bits;

    public BooleanProperty(int id) {
        this(id, 0);
    }

    public BooleanProperty(int id, int bits) {
        super(id, false);
        this.bits = bits;
    }

    /**
     * True when any flag of the group is on.
     */
    public final boolean getValue() {
        return (bits & 0xFFFF) != 0;
    }

    public final int getBits() {
        return bits;
    }

    public final void setBits(int value) {
        bits = value;
    }

    /**
     * The flag at bit (0-15).
     */
    public final boolean getFlag(int bit) {
        return (bits & (1 << bit)) != 0;
    }

    /**
     * True when the flag at bit (0-15) is set explicitly.
     */
    public final boolean isFlagUsed(int bit) {
        return (bits & (1 << (bit + 16))) != 0;
    }

    /**
     * Sets the flag at bit (0-15) and marks it as set explicitly.
     */
    public final void setFlag(int bit, boolean value) {
        if (value) {
            bits |= 1 << bit;
        } else {
            bits &= ~(1 << bit);
        }
        bits |= 1 << (bit + 16);
    }

    @Override
    public boolean isComplex() {
        return false;
    }

    @Override
    int getOperand() {
        return bits;
    }
}
