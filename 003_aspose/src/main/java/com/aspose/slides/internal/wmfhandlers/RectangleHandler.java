package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the rectangle record (0x41B): the rectangle filled with the brush and outlined with the
 * pen.
 */
public class RectangleHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        PathData path = newPath(renderState);
        path.addRectangle(getBox(record, 0));
        fillAndStroke(context, renderState, path);
    }
}
