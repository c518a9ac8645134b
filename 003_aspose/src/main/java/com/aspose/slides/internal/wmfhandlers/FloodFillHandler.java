package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the flood-fill record (0x419): the border color, then the point (y, then x) from which
 * the area up to that border is filled with the brush.
 */
public class FloodFillHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        floodFill(renderState, getWord(record, 3), getWord(record, 2), getColor(record, 0), false);
    }
}
