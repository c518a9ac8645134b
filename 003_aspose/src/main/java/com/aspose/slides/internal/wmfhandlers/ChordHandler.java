package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the chord record (0x830): an arc as the arc record gives it, closed by the line between
 * its ends, filled with the brush and outlined with the pen.
 */
public class ChordHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        PathData path = newPath(renderState);
        ArcHandler.addArc(record, path);
        path.closeFigure();
        fillAndStroke(context, renderState, path);
    }
}
