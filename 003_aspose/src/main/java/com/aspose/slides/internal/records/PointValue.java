package com.aspose.slides.internal.records;

import com.aspose.slides.internal.imaging3.Point;

/**
 * One point of a point-list record, as the record holds it; its value is copied out into the
 * arrays the drawing is made from.
 */
public final class PointValue {
    private final Point value;

    public PointValue(Point value) {
        this.value = value;
    }

    public Point getValue() {
        return value;
    }
}
