package com.aspose.slides.internal.b5;

import com.aspose.slides.internal.emfdata.PointValue;
import com.aspose.slides.internal.imaging3.PointF;

/**
 * Turns the points stored in EMF+ records into drawing points.
 */
public final class PointConverter {
    private PointConverter() {
    }

    /**
     * One drawing point per record point, in the same order; null gives null.
     */
    public static PointF[] toPointArray(PointValue[] points) {
        if (points == null) {
            return null;
        }
        PointF[] result = new PointF[points.length];
        for (int i = 0; i < points.length; i++) {
            result[i] = new PointF(points[i].getX(), points[i].getY());
        }
        return result;
    }
}
