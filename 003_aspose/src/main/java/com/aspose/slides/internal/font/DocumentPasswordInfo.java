package com.aspose.slides.internal.font;

import com.aspose.slides.internal.imaging3.StrokeStyle;

/**
 * A pen object of a metafile's object table (made by a create-pen record): selecting it makes
 * its stroke the one lines are drawn with.
 */
public class DocumentPasswordInfo {
    private final StrokeStyle strokeStyle;

    public DocumentPasswordInfo(StrokeStyle strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    /**
     * The stroke of the pen.
     */
    public final StrokeStyle getStrokeStyle() {
        return strokeStyle;
    }
}
