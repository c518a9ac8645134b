/*
 * Holds a value-type pair of a Vector3F margins and a float spacing. copyTo writes the margins
 * into the target's existing vector and assigns spacing, and copy, clone, Clone and CloneTo all
 * build on it. equals compares both fields, and hashCode combines the same two.
 */
package com.aspose.slides;

import com.aspose.slides.internal.hashing.HashCodeCombiner;
import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.ms.System.ObjectEquality;

class TextStyleSettings extends StructBase {
    public Vector3F margins = new Vector3F();
    public float spacing;

    public TextStyleSettings() {

    }

    public void copyTo(TextStyleSettings targetPoint) {
        // The target's margins must already exist, which the field initializer guarantees.
        margins.copyTo(targetPoint.margins);
        targetPoint.spacing = spacing;
    }

    public TextStyleSettings copy() {
        TextStyleSettings vector3F = new TextStyleSettings();
        copyTo(vector3F);
        return vector3F;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean equalsState(TextStyleSettings vector3F) {
        // Spacing uses ==, so NaN never matches, while 0.0 and -0.0 do.
        return ObjectEquality.areEqual(vector3F.margins, margins)
                && vector3F.spacing == spacing;
    }

    @Override
    public int hashCode() {
        return HashCodeCombiner.hashCombine(margins, spacing);
    }

    @Override
    public boolean equals(Object paramObject) {
        // A null argument yields false, and the same instance yields true.
        if (ObjectEquality.referenceEquals(null, paramObject)) {
            return false;
        }
        if (ObjectEquality.referenceEquals(this, paramObject)) {
            return true;
        }

        return paramObject instanceof TextStyleSettings && equalsState((TextStyleSettings) paramObject);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // Throws ClassCastException when the target is not a TextStyleSettings.
        copyTo((TextStyleSettings) target);
    }
}
