package com.aspose.slides.internal.emfobjects;

/**
 * The bounding rectangle (a RectL) that opens a drawing record, under the name the record readers
 * use for it.
 */
public class ModeValue extends RectL {
    public ModeValue(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }
}
