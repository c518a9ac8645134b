/*
 * A mutable holder of twenty-four primitive fields with value semantics. copy, clone, Clone and
 * CloneTo all go through copyTo, which assigns every field, and equals compares every field with
 * ==. Any new field must be added to both copyTo and equalsFields, or copies and comparisons will
 * silently ignore it.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.TypeUtil;

class ShapeStyleState extends com.aspose.slides.internal.conversion.StructBase {

    double adjustX1;
    double adjustY1;
    double adjustX2;
    double adjustY2;
    double adjustX3;
    double adjustY3;
    double adjustX4;
    double adjustY4;
    double adjustX5;
    double adjustY5;
    double adjustX6;
    double adjustY6;
    double adjustX7;
    double adjustY7;
    byte flags;
    double extraA;
    double extraB;
    double extraC;
    double extraD;
    boolean isFlipH;
    boolean isFlipV;
    int rotation;
    int shapeCount;
    short zOrder;

    /**
     * Leaves every field at its Java default of zero or false.
     */
    public ShapeStyleState() {
    }

    public ShapeStyleState copy() {
        ShapeStyleState dest = new ShapeStyleState();
        copyTo(dest);
        return dest;
    }

    @Override
    public java.lang.Object clone() {
        return this.copy();
    }

    /**
     * Doubles are compared with ==, so 0.0 equals -0.0 but a NaN field makes two distinct
     * instances unequal.
     */
    private boolean equalsFields(ShapeStyleState obj) {
        return (obj.adjustX1 == adjustX1) && (obj.adjustY1 == adjustY1) && (obj.adjustX2 == adjustX2) &&
               (obj.adjustY2 == adjustY2) && (obj.adjustX3 == adjustX3) && (obj.adjustY3 == adjustY3) &&
               (obj.adjustX4 == adjustX4) && (obj.adjustY4 == adjustY4) && (obj.adjustX5 == adjustX5) &&
               (obj.adjustY5 == adjustY5) && (obj.adjustX6 == adjustX6) && (obj.adjustY6 == adjustY6) &&
               (obj.adjustX7 == adjustX7) && (obj.adjustY7 == adjustY7) && (obj.flags == flags) &&
               (obj.extraA == extraA) && (obj.extraB == extraB) && (obj.extraC == extraC) && (obj.extraD == extraD) &&
               (obj.isFlipH == isFlipH) && (obj.isFlipV == isFlipV) && (obj.rotation == rotation) &&
               (obj.shapeCount == shapeCount) && (obj.zOrder == zOrder);
    }

    @Override
    public boolean equals(Object other) {
        if (TypeUtil.referenceEquals(null, other)) {
            return false;
        }
        // The identity check comes before equalsFields, so an instance equals itself even when one
        // of its fields is NaN.
        if (TypeUtil.referenceEquals(this, other)) {
            return true;
        }
        if (!(other instanceof ShapeStyleState)) {
            return false;
        }
        return equalsFields((ShapeStyleState) other);
    }

    public static boolean areEqual(ShapeStyleState obj1, ShapeStyleState obj2) {
        // obj1 must not be null; a null obj2 yields false.
        return obj1.equals(obj2);
    }

    @Override
    public void CloneTo(Object TObject1) {
        // Throws ClassCastException if the target is not a ShapeStyleState.
        copyTo((ShapeStyleState) TObject1);
    }

    @Override
    public java.lang.Object Clone() {
        return this.copy();
    }

    /**
     * All fields are primitives, so after this call dest shares no state with this instance.
     */
    public void copyTo(ShapeStyleState dest) {
        dest.adjustX1 = this.adjustX1;
        dest.adjustY1 = this.adjustY1;
        dest.adjustX2 = this.adjustX2;
        dest.adjustY2 = this.adjustY2;
        dest.adjustX3 = this.adjustX3;
        dest.adjustY3 = this.adjustY3;
        dest.adjustX4 = this.adjustX4;
        dest.adjustY4 = this.adjustY4;
        dest.adjustX5 = this.adjustX5;
        dest.adjustY5 = this.adjustY5;
        dest.adjustX6 = this.adjustX6;
        dest.adjustY6 = this.adjustY6;
        dest.adjustX7 = this.adjustX7;
        dest.adjustY7 = this.adjustY7;
        dest.flags = this.flags;
        dest.extraA = this.extraA;
        dest.extraB = this.extraB;
        dest.extraC = this.extraC;
        dest.extraD = this.extraD;
        dest.isFlipH = this.isFlipH;
        dest.isFlipV = this.isFlipV;
        dest.rotation = this.rotation;
        dest.shapeCount = this.shapeCount;
        dest.zOrder = this.zOrder;
    }
}
