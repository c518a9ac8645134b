package com.aspose.slides.ms.system.drawing;

import com.aspose.slides.ms.convert.drawing.PointI;

import java.awt.Point;

/**
 * The runtime's integer point (PointI) under the name some files give it, with the conversions
 * to and from a java.awt.Point they use.
 */
public class PointValue extends PointI {
    public PointValue() {
    }

    public PointValue(int x, int y) {
        super(x, y);
    }

    public static Point toPoint(PointI value) {
        return new Point(value.getX(), value.getY());
    }

    public static PointValue fromPoint(Point value) {
        return new PointValue(value.x, value.y);
    }
}
