/*
 * Holds a three-component vector with the same value-struct pattern as Point3D. copy and both
 * clone methods create a new instance via copyTo, CloneTo fills an existing one, and equals and
 * hashCode use the coordinates. Unlike Vector2D, its constructor accepts NaN components.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.hashing.HashCodeUtils;
import com.aspose.slides.ms.System.ObjectEquality;

public class Vector3D extends com.aspose.slides.ms.lang.Struct {
    private double x;
    private double y;
    private double z;

    public Vector3D() {
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    public Vector3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Overwrites v's coordinates in place; v must be non-null.
     */
    public void copyTo(Vector3D v) {
        v.x = this.x;
        v.y = this.y;
        v.z = this.z;
    }

    public Vector3D copy() {
        Vector3D vector3D = new Vector3D();
        copyTo(vector3D);
        return vector3D;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsVector(Vector3D v) {
        // Uses exact ==; a NaN coordinate makes distinct instances unequal.
        return v.x == this.x && v.y == this.y && v.z == this.z;
    }

    @Override
    public int hashCode() {
        return HashCodeUtils.combine(x, y, z);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectEquality.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectEquality.referenceEquals(this, obj)) {
            return true;
        }

        if (!(obj instanceof Vector3D)) {
            return false;
        }

        return this.equalsVector((Vector3D) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object refTarget) {
        // Throws ClassCastException unless refTarget is a Vector3D.
        this.copyTo((Vector3D) refTarget);
    }
}
