/*
 * A mutable double-precision point whose equality compares coordinates exactly, with a hash built
 * from the formatted coordinates so equal points hash alike.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.StringExtensions;

public final class Point2D2 {
    private double xCoord;
    private double yCoord;

    /**
     * Sentinel for no point, placed at the most negative finite coordinates.
     */
    public static final Point2D2 EMPTY = new Point2D2(-Double.MAX_VALUE, -Double.MAX_VALUE);

    public Point2D2(double x, double y) {
        setX(x);
        setY(y);
    }

    public final double getX() {
        return xCoord;
    }

    public final void setX(double value) {
        xCoord = value;
    }

    public final double getY() {
        return yCoord;
    }

    public final void setY(double value) {
        yCoord = value;
    }

    @Override
    public boolean equals(Object obj) {
        Point2D2 pt = ValueConverter.castTo(obj, Point2D2.class);
        if (pt != null) {
            return pt.getX() == this.getX() && pt.getY() == this.getY();
        } else {
            // Anything that is not a point falls back to Object's reference comparison.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        return StringExtensions.format("{0}_{1}", this.getX(), this.getY()).hashCode();
    }
}
