package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the poly-polygon record (0x538): the polygon count, the point count of each polygon,
 * then the points of all of them; the result is the box of all the points.
 */
public class DefaultHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        int polygons = getWord(record, 0) & 0xFFFF;
        int points = 0;
        for (int i = 0; i < polygons; i++) {
            points += getWord(record, 1 + i) & 0xFFFF;
        }
        return ExtendsHandler.getPointBounds(record, 1 + polygons, points);
    }
}
