/*
 * Holds a rotation and horizontal and vertical flip flags as a copyable value with field-by-field
 * equality.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.hashing.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * A shape's rotation and flips, a value type with public fields. copy() returns an independent
 * instance with the same values.
 */
class FlipState extends Struct {
    /**
     * A shared instance with rotation 0 and no flips; its fields are public and can be changed.
     */
    public static final FlipState DEFAULT = new FlipState();

    static {
        // These values equal Java's field defaults, so DEFAULT matches a newly constructed
        // FlipState.
        DEFAULT.rotation = 0.0f;
        DEFAULT.flipH = false;
        DEFAULT.flipV = false;
    }

    public FlipState() {
    }

    public float rotation;
    public boolean flipV;
    public boolean flipH;

    public void copyTo(FlipState target) {
        target.rotation = rotation;
        target.flipV = flipV;
        target.flipH = flipH;
    }

    public FlipState copy() {
        FlipState result = new FlipState();
        copyTo(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean sameValues(FlipState other) {
        // Rotation is compared with ==, so two separate instances whose rotation is NaN are not
        // equal.
        return other.rotation == this.rotation &&
                other.flipV == this.flipV &&
                other.flipH == this.flipH;
    }

    @Override
    public int hashCode() {
        return HashCodeHelper.combine(rotation, flipV, flipH);
    }

    @Override
    public boolean equals(Object obj) {
        return !(ObjectHelper.referenceEquals(null, obj)) && (ObjectHelper.referenceEquals(this, obj) || (obj instanceof FlipState && sameValues((FlipState) obj)));
    }

    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * target must be a FlipState or the cast throws.
     */
    @Override
    public void CloneTo(Object target) {
        copyTo((FlipState) target);
    }

}
