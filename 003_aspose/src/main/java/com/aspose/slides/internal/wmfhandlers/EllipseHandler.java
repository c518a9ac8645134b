package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the ellipse record (0x418): the ellipse in the rectangle, filled with the brush and
 * outlined with the pen.
 */
public class EllipseHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        PathData path = newPath(renderState);
        path.addEllipse(getBox(record, 0));
        fillAndStroke(context, renderState, path);
    }
}
