/*
 * Holds a mutable three-coordinate point as a value-style struct. copy and both clone methods
 * build a new Point3D through copyTo, while CloneTo writes into an existing one. equals and
 * hashCode go by the coordinates rather than by identity.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.hashing.HashCodeUtils;
import com.aspose.slides.ms.System.ObjectEquality;

public class Point3D extends com.aspose.slides.ms.lang.Struct {
    private double x;
    private double y;
    private double z;

    public Point3D() {
        this.x = 0;
        this.y = 0;
        this.z = 0;
    }

    public Point3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Overwrites all three coordinates of p in place; p must be non-null.
     */
    public void copyTo(Point3D p) {
        p.x = this.x;
        p.y = this.y;
        p.z = this.z;
    }

    public Point3D copy() {
        Point3D point3D = new Point3D();
        copyTo(point3D);
        return point3D;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsVector(Point3D p) {
        // Uses exact ==, so 0.0 and -0.0 match, but a NaN coordinate makes distinct points
        // unequal; such a point equals only itself, through the reference check in equals.
        return p.x == this.x && p.y == this.y && p.z == this.z;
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

        if (!(obj instanceof Point3D)) {
            return false;
        }

        return this.equalsVector((Point3D) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object refTarget) {
        // refTarget must be a Point3D, or the cast throws ClassCastException.
        this.copyTo((Point3D) refTarget);
    }
}
