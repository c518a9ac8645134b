package com.aspose.slides.internal.records;

import com.aspose.slides.internal.imaging3.PointF;

/**
 * One point of a point-list record, as the record holds it; its value is copied out into the
 * arrays the drawing is made from.
 */
public final class PointFValue {
    private final PointF value;

    public PointFValue(PointF value) {
        this.value = value;
    }

    public PointF getValue() {
        return value;
    }
}
