/*
 * Holds a color stop as a CharacterInfo reference plus a float offset, with value semantics:
 * equals and hashCode use both fields, and clone, Clone and copy each build a new instance filled
 * by copyTo.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueBase;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * Represents a color stop value.
 */
class ColorStopValue extends ValueBase {
    /**
     * Stop color.
     */
    public CharacterInfo color;

    /**
     * Stop offset.
     */
    public float offset;

    public ColorStopValue() {
    }

    public ColorStopValue(CharacterInfo color, float offset) {
        this.color = color;
        this.offset = offset;
    }

    /**
     * Assigns the color reference rather than duplicating it, so a copy and its source share one
     * CharacterInfo object.
     */
    public void copyTo(ColorStopValue target) {
        target.color = this.color;
        target.offset = this.offset;
    }

    public ColorStopValue copy() {
        ColorStopValue copy = new ColorStopValue();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsValue(ColorStopValue other) {
        return ObjectEquality.areEqual(other.color, this.color) &&
               other.offset == this.offset;
    }

    @Override
    public int hashCode() {
        return HashHelper.combine(color, offset);
    }

    @Override
    public boolean equals(Object obj) {
        // Null is never equal. The reference check lets an instance equal itself even when offset
        // is NaN, which the == test in equalsValue would reject.
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof ColorStopValue))
            return false;
        return equalsValue((ColorStopValue)obj);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // A target that is not a ColorStopValue makes this cast throw ClassCastException.
        copyTo((ColorStopValue)target);
    }
}
