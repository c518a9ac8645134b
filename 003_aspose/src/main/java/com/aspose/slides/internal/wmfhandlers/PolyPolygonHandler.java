package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the poly-polygon record (0x538): the polygon count, the point count of each polygon,
 * then the points of all of them; the polygons are filled together by the fill mode and outlined
 * with the pen.
 */
public class PolyPolygonHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int polygons = getWord(record, 0) & 0xFFFF;
        PathData path = newPath(renderState);
        int position = 1 + polygons;
        for (int i = 0; i < polygons; i++) {
            int count = getWord(record, 1 + i) & 0xFFFF;
            if (count >= 2) {
                path.addPolygon(getPoints(record, position, count));
            }
            position += 2 * count;
        }
        fillAndStroke(context, renderState, path);
    }
}
