package com.aspose.slides.internal.emfobjects;

/**
 * A point (a PointL) inside a record, such as the start and end of a pie, the centre of an angle
 * arc or the offset of a clipping region, under the name the record readers use for it.
 */
public class GdiObject extends PointL {
    public GdiObject(int x, int y) {
        super(x, y);
    }
}
