package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the pie record (0x81A): an arc as the arc record gives it, closed through the center of
 * its ellipse, filled with the brush and outlined with the pen.
 */
public class PieHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        PathData path = newPath(renderState);
        ArcHandler.addPie(record, path);
        fillAndStroke(context, renderState, path);
    }
}
