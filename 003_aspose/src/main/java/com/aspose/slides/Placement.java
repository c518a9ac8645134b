/*
 * Mutable three-float value that combines measurements. add places two values side by side: it
 * sums x and keeps the larger y and larger z. toPointF turns a value into a point whose second
 * coordinate is y + z. Copies go through duplicate, which both clone and Clone use, and equality
 * compares all three floats exactly.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.StructBase;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.ObjectEquality;

class Placement extends StructBase {
    public static final Placement ZERO;

    public float x;
    public float y;
    public float z;

    static {
        Placement temp = new Placement();
        temp.x = 0;
        temp.y = 0;
        temp.z = 0;
        ZERO = temp;
    }

    public Placement() {

    }

    /**
     * x is set to 0, so this builds a value with only y and z given.
     */
    public Placement(float y, float z) {
        this.y = y;
        this.z = z;
        this.x = 0;
    }

    /**
     * For example, (2, 3, 1) + (4, 5, 0) gives (6, 5, 1), and toPointF on that result yields (6,
     * 6).
     */
    public static Placement add(Placement left, Placement right) {
        Placement temp = new Placement();
        temp.x = left.x + right.x;
        temp.y = IndexMath.max(left.y, right.y);
        temp.z = IndexMath.max(left.z, right.z);
        return temp;
    }

    public final FloatPoint toPointF() {
        return new FloatPoint(this.x, this.y + this.z);
    }

    public void copyTo(Placement fbpv) {
        fbpv.x = this.x;
        fbpv.y = this.y;
        fbpv.z = this.z;
    }

    public Placement duplicate() {
        Placement fbpv = new Placement();
        copyTo(fbpv);
        return fbpv;
    }

    /**
     * Overrides {@link Object#clone()} method.
     *
     * @return The shallow copy of current object.
     */
    @Override
    public Object clone() {
        return this.duplicate();
    }

    /**
     * Exact float comparison, so values that differ only by rounding are unequal.
     */
    private boolean equalsVector(Placement value) {
        return value.x == this.x && value.y == this.y && value.z == this.z;
    }

    /**
     * Generates a hash code for this object.
     *
     * @return The hash code.
     */
    @Override
    public int hashCode() {
        return HashHelper.combine(this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof Placement)) {
            return false;
        }

        return this.equalsVector((Placement) obj);
    }

    @Override
    public Object Clone() {
        return this.duplicate();
    }

    @Override
    public void CloneTo(Object value) {
        this.copyTo((Placement) value);
    }
}
