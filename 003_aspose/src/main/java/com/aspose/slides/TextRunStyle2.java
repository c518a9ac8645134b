/*
 * Holds a value-type style record of two FloatPoint fields, a LongOption and a float spacing.
 * copyTo writes the points into the target's existing FloatPoint instances and assigns the option
 * reference and spacing directly. copy, clone, Clone and CloneTo are all built on copyTo. equals
 * compares all four fields, and hashCode combines the same four.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodeCombiner;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.imaging3.LongOption;
import com.aspose.slides.ms.System.ObjectEquality;

class TextRunStyle2 extends StructBase {
    public FloatPoint names = new FloatPoint();
    public LongOption sequence;
    public float spacing;
    public FloatPoint values = new FloatPoint();

    public TextRunStyle2() {

    }

    /**
     * The target's names and values must already be non-null, which the field initializers
     * guarantee for any instance built by the constructor.
     */
    public void copyTo(TextRunStyle2 targetPoint) {
        names.copyTo(targetPoint.names);
        targetPoint.sequence = sequence;
        targetPoint.spacing = spacing;
        FloatPoint floatPoint = values;
        FloatPoint floatPoint2 = targetPoint.values;
        floatPoint.copyTo(floatPoint2);
    }

    public TextRunStyle2 copy() {
        TextRunStyle2 point = new TextRunStyle2();
        copyTo(point);
        return point;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsState(TextRunStyle2 tags) {
        // Spacing is compared with ==, so a NaN spacing never equals itself, while 0.0 and -0.0
        // count as equal.
        return ObjectEquality.areEqual(tags.names, names)
                && ObjectEquality.areEqual(tags.sequence, sequence)
                && tags.spacing == spacing
                && ObjectEquality.areEqual(tags.values, values);
    }

    @Override
    public int hashCode() {
        return HashCodeCombiner.hashCombine(names, sequence, spacing, values);
    }

    @Override
    public boolean equals(Object paramObject) {
        // A null argument yields false, and the same instance yields true without comparing
        // fields.
        if (ObjectEquality.referenceEquals(null, paramObject)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, paramObject)) {
            return true;
        }

        return paramObject instanceof TextRunStyle2 && equalsState((TextRunStyle2) paramObject);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Throws ClassCastException when the target is not a TextRunStyle2.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((TextRunStyle2) target);
    }
}
