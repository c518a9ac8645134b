/*
 * Mutable value holder for five float spacing amounts used when placing fraction parts. copy, both
 * clone methods and CloneTo all go through copyTo. equals compares all five fields exactly, and
 * hashCode combines the same five.
 */
package com.aspose.slides;

class FractionPadding extends com.aspose.slides.internal.conversion.ValueTypeBase  {
    
    public FractionPadding() {
    }
    
    public float offsetX;

    public float offsetY;

    public float spaceWidth;

    public float spaceHeight;

    public float spaceDepth;

    public void copyTo(FractionPadding target) {
        target.offsetX = offsetX;
        target.offsetY = offsetY;
        target.spaceWidth = spaceWidth;
        target.spaceHeight = spaceHeight;
        target.spaceDepth = spaceDepth;
    }

    public FractionPadding copy() {
        FractionPadding clone = new FractionPadding();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Uses float ==, so a NaN field makes two otherwise equal paddings unequal; equals still
     * returns true for the same reference before it reaches this.
     */
    private boolean sameAs(FractionPadding other) {
        return other.offsetX == offsetX && other.offsetY == offsetY && other.spaceWidth == spaceWidth
                && other.spaceHeight == spaceHeight && other.spaceDepth == spaceDepth;
    }

    @Override
    public int hashCode() {
        return com.aspose.slides.internal.hashing.HashCodeHelper.combine(offsetX, offsetY, spaceWidth, spaceHeight, spaceDepth);
    }

    @Override
    public boolean equals(Object obj) {
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(null, obj))
            return false;
        if (com.aspose.slides.ms.System.ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!FractionPadding.class.isInstance(obj))
            return false;
        return this.sameAs(((FractionPadding) obj));
    }



    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object target) {
        // The target must be a FractionPadding; any other object fails the cast with
        // ClassCastException.
        copyTo((FractionPadding) target);
    }
}
