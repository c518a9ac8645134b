package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.hashing.HashCodeUtil;
import com.aspose.slides.internal.runtime.ClonableObject;
import com.aspose.slides.ms.System.ObjectEquality;

/**
 * equals and hashCode both use origin, scaleX, scaleY and rotation. A new field must be added to
 * both.
 */
class MatrixTransform extends ClonableObject {
    public LayoutSettings origin;
    public float scaleX;
    public float scaleY;
    public float rotation;

    /**
     * Default constructor.
     */
    public MatrixTransform() {
        this.origin = new LayoutSettings();
    }

    /**
     * Each x becomes axisX - x, so with axisX 10 the point x 3 becomes 7. Points are written back
     * into the list in place.
     */
    public static void mirrorAcross(IGenericList<FloatPoint> points, float axisX) {
        for (int i = 0; i < points.size(); i++) {
            FloatPoint pt = points.get_Item(i).copy();
            pt.x = axisX - pt.x;
            points.set_Item(i, pt.copy());
        }
    }

    /**
     * Scales every point about (0,0) in place; y is left alone when scaleY is 1.
     */
    public static void scalePoints(IGenericList<FloatPoint> points, float scaleX, float scaleY) {
        for (int i = 0; i < points.size(); i++) {
            FloatPoint pt = points.get_Item(i).copy();
            pt.x *= scaleX;
            pt.y *= scaleY;
            points.set_Item(i, pt.copy());
        }
    }

    /**
     * Performs implementation of <c>Clone</c> operation for specified instance.
     *
     * @param dstObj Object to clone to.
     */
    public void copyTo(MatrixTransform dstObj) {
        // Copies into the target's existing origin, so dstObj.origin must not be null.
        this.origin.registerHolder(dstObj.origin);
        dstObj.scaleX = this.scaleX;
        dstObj.scaleY = this.scaleY;
        dstObj.rotation = this.rotation;
    }

    /**
     * Creates a copy of this instance.
     *
     * @return A copy of this instance.
     */
    public MatrixTransform copy() {
        MatrixTransform t = new MatrixTransform();
        copyTo(t);
        return t;
    }

    /**
     * Creates a new object that is a copy of the current instance.
     *
     * @return A new object that is a copy of this instance.
     */
    public Object clone() {
        return copy();
    }

    private boolean isEqualTo(MatrixTransform t) {
        return ObjectEquality.areEqual(t.origin, origin) && t.scaleX == scaleX && t.scaleY == scaleY && t.rotation == rotation;
    }

    /**
     * Returns a hash code for this instance.
     *
     * @return A hash code for this instance, suitable for use in hashing algorithms and data
     * structures like a hash table.
     */
    public int hashCode() {
        return HashCodeUtil.hash(origin, scaleX, scaleY, rotation);
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The object to compare with the current object.
     * @return <c>true</c> if the specified object is equal to the current object; otherwise,
     * <c>false</c>.
     */
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj))
            return false;
        if (ObjectEquality.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof MatrixTransform))
            return false;
        return isEqualTo((MatrixTransform) obj);
    }

    public Object Clone() {
        return copy();
    }

    /**
     * Throws ClassCastException when dstObj is not a MatrixTransform.
     */
    public void CloneTo(Object dstObj) {
        this.copyTo((MatrixTransform) dstObj);
    }
}
