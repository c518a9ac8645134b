package com.aspose.slides;

import com.aspose.slides.ms.lang.Struct;
import com.aspose.slides.internal.utils.HashCodeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

/**
 * A value type with public fields. copy() returns an independent instance with the same weight,
 * visibility and lock state.
 */
class FlipState extends Struct {
    /**
     * DEFAULT is one shared, mutable instance, so writing to its fields changes it for every user.
     * Copy it before modifying.
     */
    public static final FlipState DEFAULT = new FlipState();

    static {
        DEFAULT.weight = 0.0f;
        DEFAULT.locked = false;
        DEFAULT.visible = false;
    }

    public FlipState() {
    }

    public float weight;
    public boolean visible;
    public boolean locked;

    public void copyTo(FlipState target) {
        target.weight = weight;
        target.visible = visible;
        target.locked = locked;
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

    /**
     * Equality compares all three fields, and hashCode combines the same three fields.
     */
    private boolean sameValues(FlipState other) {
        return other.weight == this.weight &&
                other.visible == this.visible &&
                other.locked == this.locked;
    }

    @Override
    public int hashCode() {
        return HashCodeHelper.combine(weight, visible, locked);
    }

    @Override
    public boolean equals(Object obj) {
        return !(ObjectHelper.referenceEquals(null, obj)) && (ObjectHelper.referenceEquals(this, obj) || (obj instanceof FlipState && sameValues((FlipState) obj)));
    }

    /**
     * Clone and clone both return a new copy.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((FlipState) target);
    }

}
