package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the polyline record (0x325): the point count, then the points, joined by lines drawn
 * with the pen.
 */
public class PolylineHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int count = getWord(record, 0) & 0xFFFF;
        if (count < 2) {
            return;
        }
        PathData path = newPath(renderState);
        path.addLines(getPoints(record, 1, count));
        applyMapping(context, renderState);
        context.drawPath(getPen(renderState), path);
    }
}
