package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.lang.Struct;

/**
 * A run of consecutive integer indices given by its first index and its length, a mutable value
 * type: callers copy it with copy where they need value semantics.
 */
public class IntRange extends Struct {
    private int start;
    private int length;

    public IntRange() {
    }

    public IntRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    /**
     * The index just past the run: start + length.
     */
    public int getEnd() {
        return start + length;
    }

    public void copyTo(IntRange target) {
        target.start = start;
        target.length = length;
    }

    public IntRange copy() {
        IntRange result = new IntRange();
        copyTo(result);
        return result;
    }

    @Override
    public IntRange clone() {
        return copy();
    }

    public Object Clone() {
        return copy();
    }

    public void CloneTo(Object target) {
        copyTo((IntRange) target);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        IntRange other = (IntRange) obj;
        return start == other.start && length == other.length;
    }

    @Override
    public int hashCode() {
        return start * 31 + length;
    }

    @Override
    public String toString() {
        return "{Start=" + start + ",Length=" + length + "}";
    }
}
