/*
 * Mutable 2D point with double coordinates, copied and cloned through copyTo and compared by exact
 * coordinate equality.
 */
package com.aspose.slides.internal.geometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

public class PointD extends com.aspose.slides.internal.conversion.CloneableBase {
    private double coordX;
    private double coordY;

    public PointD() {
        this.coordX = 0.0;
        this.coordY = 0.0;
    }

    public final double getCoordX() {
        return coordX;
    }

    public final double getCoordY() {
        return coordY;
    }

    /**
     * Rejects any coordinate that FloatUtil.isInvalid reports. The no-argument constructor skips
     * this check.
     */
    public PointD(double x, double y) {
        if (FloatUtil.isInvalid(x))
            throw new ArgumentOutOfRangeException("x");
        if (FloatUtil.isInvalid(y))
            throw new ArgumentOutOfRangeException("y");

        this.coordX = x;
        this.coordY = y;
    }

    @Override
    public String toString() {
        // Formats each coordinate with at most one decimal place.
        return StringExtensions.format("X = {0:0.#} Y = {1:0.#}", this.coordX, this.coordY);
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, so points that are equal under equals always
        // share a hash code.
        return 23454;
    }

    /**
     * Writes straight into target's fields, so target must be non-null.
     */
    public void copyTo(PointD target) {
        target.coordX = this.coordX;
        target.coordY = this.coordY;
    }

    public PointD copy() {
        PointD res = new PointD();
        this.copyTo(res);
        return res;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean equalsPoint(PointD value) {
        // Exact == comparison, so nearly equal doubles count as different.
        return value.coordX == this.coordX && value.coordY == this.coordY;
    }

    @Override
    public boolean equals(Object object) {
        if (ObjectEquality.referenceEquals(null, object))
            return false;

        if (ObjectEquality.referenceEquals(this, object))
            return true;

        if (!(object instanceof PointD))
            return false;

        return equalsPoint((PointD) object);
    }

    @Override
    public Object Clone()
    {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target)
    {
        // Casts target, so a target that is not a PointD throws ClassCastException.
        this.copyTo((PointD) target);
    }
}
