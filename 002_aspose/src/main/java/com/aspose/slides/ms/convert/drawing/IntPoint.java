package com.aspose.slides.ms.convert.drawing;

import java.awt.Point;

/**
 * The runtime's integer point (PointI) under the name some files give it, with the conversion
 * to a java.awt.Point they use.
 */
public class IntPoint extends PointI {
    public IntPoint() {
    }

    public IntPoint(int x, int y) {
        super(x, y);
    }

    public static Point toAwtPoint(PointI value) {
        return new Point(value.getX(), value.getY());
    }
}
