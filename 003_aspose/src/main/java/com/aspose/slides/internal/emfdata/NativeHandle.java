package com.aspose.slides.internal.emfdata;

import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.textformat.RectF;

/**
 * An EMF+ rectangle of floats ({@link RectF}) made from a runtime rectangle, as the metafile
 * recorder writes source, clip and fill rectangles.
 */
public class NativeHandle extends RectF {
    public NativeHandle(RectangleF rect) {
        super(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
}
