/*
 * Fixed-length bit array backed by java.util.BitSet. The stored length, not the BitSet's own size,
 * bounds every index, and get and set check it before touching a bit.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * Fixed-length array of bits, all false at first.
 */
public final class BitArray {
    private final java.util.BitSet bits;
    private final int length;

    public BitArray(int length) {
        if (length < 0)
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        this.length = length;
        this.bits = new java.util.BitSet(length);
    }

    public int getLength() {
        return length;
    }

    private void checkIndex(int index) {
        // With length 8, indices 0 through 7 pass; 8 or -1 throws ArgumentOutOfRangeException.
        if (index < 0 || index >= length)
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
    }

    public boolean get(int index) {
        checkIndex(index);
        return bits.get(index);
    }

    public void set(int index, boolean value) {
        checkIndex(index);
        bits.set(index, value);
    }

    public void setAll(boolean value) {
        // The range end is exclusive, so this covers indices 0 to length-1 without an index check;
        // with length 0 nothing changes.
        bits.set(0, length, value);
    }
}
