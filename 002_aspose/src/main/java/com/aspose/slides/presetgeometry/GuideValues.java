/*
 * Holds a value record of twelve double guides, a mode byte and a count, with copying and
 * field-by-field equality. copyTo writes all fourteen fields into an existing instance. copy,
 * clone and Clone build a new instance through it, and CloneTo copies into a given target that
 * must be a GuideValues.
 */
package com.aspose.slides.presetgeometry;

class GuideValues extends com.aspose.slides.internal.conversion.StructBase {
    double widthGuide;
    double heightGuide;
    double leftGuide;
    double topGuide;
    double rightGuide;
    double bottomGuide;
    double centerXGuide;
    double centerYGuide;
    double diagonalGuide;
    double halfWidthGuide;
    double halfHeightGuide;
    double radiusGuide;
    byte mode;
    int count;

    public GuideValues() {
    }

    /**
     * Overwrites every field of target; target must not be null.
     */
    public void copyTo(GuideValues target) {
        target.widthGuide = this.widthGuide;
        target.heightGuide = this.heightGuide;
        target.leftGuide = this.leftGuide;
        target.topGuide = this.topGuide;
        target.rightGuide = this.rightGuide;
        target.bottomGuide = this.bottomGuide;
        target.centerXGuide = this.centerXGuide;
        target.centerYGuide = this.centerYGuide;
        target.diagonalGuide = this.diagonalGuide;
        target.halfWidthGuide = this.halfWidthGuide;
        target.halfHeightGuide = this.halfHeightGuide;
        target.radiusGuide = this.radiusGuide;
        target.mode = this.mode;
        target.count = this.count;
    }

    public GuideValues copy() {
        GuideValues clone = new GuideValues();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Doubles are compared with ==, so a NaN field makes two separate copies unequal, while 0.0
     * and -0.0 count as equal.
     */
    private boolean equalsState(GuideValues other) {
        return other.widthGuide == this.widthGuide &&
                other.heightGuide == this.heightGuide &&
                other.leftGuide == this.leftGuide &&
                other.topGuide == this.topGuide &&
                other.rightGuide == this.rightGuide &&
                other.bottomGuide == this.bottomGuide &&
                other.centerXGuide == this.centerXGuide &&
                other.centerYGuide == this.centerYGuide &&
                other.diagonalGuide == this.diagonalGuide &&
                other.halfWidthGuide == this.halfWidthGuide &&
                other.halfHeightGuide == this.halfHeightGuide &&
                other.radiusGuide == this.radiusGuide &&
                other.mode == this.mode &&
                other.count == this.count;
    }

    /**
     * A null or non-GuideValues argument is unequal, and the same reference is equal, before any
     * field is read.
     */
    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectUtils.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof GuideValues))
            return false;
        return equalsState((GuideValues) obj);
    }

    /**
     * Delegates to first.equals, so first must be non-null, while a null second just yields false.
     */
    public static boolean areEqual(GuideValues first, GuideValues second) {
        return first.equals(second);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        copyTo((GuideValues) target);
    }
}
