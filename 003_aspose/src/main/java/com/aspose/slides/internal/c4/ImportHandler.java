package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the line-to record (0x213): a line from the current position to the point given as
 * y, then x, which then becomes the current position.
 */
public class ImportHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Point from = state.getPosition();
        int x = getWord(record, 1);
        int y = getWord(record, 0);
        Rectangle2 bounds = getBox(from.getX(), from.getY(), x, y);
        state.applyPositionTo(new Point(x, y));
        return new LayoutResult(bounds);
    }
}
