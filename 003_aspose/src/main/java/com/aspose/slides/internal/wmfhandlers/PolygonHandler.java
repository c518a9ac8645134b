package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the polygon record (0x324): the point count, then the points; the closed polygon is
 * filled by the fill mode with the brush and outlined with the pen.
 */
public class PolygonHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int count = getWord(record, 0) & 0xFFFF;
        if (count < 2) {
            return;
        }
        PathData path = newPath(renderState);
        path.addPolygon(getPoints(record, 1, count));
        fillAndStroke(context, renderState, path);
    }
}
