package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the line-to record (0x213): a line with the pen from the current position to the
 * point (y, then x), which becomes the current position.
 */
public class LineToHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int x = getWord(record, 1);
        int y = getWord(record, 0);
        Point from = renderState.getPosition();
        applyMapping(context, renderState);
        context.drawLine(getPen(renderState), from.getX(), from.getY(), x, y);
        renderState.applyPositionTo(new Point(x, y));
    }
}
