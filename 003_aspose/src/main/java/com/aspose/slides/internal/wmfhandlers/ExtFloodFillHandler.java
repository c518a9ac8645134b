package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the extended flood-fill record (0x548): the mode (0 fills up to a border of the color,
 * 1 fills the surface of the color), the color, then the point (y, then x) to fill from with the
 * brush.
 */
public class ExtFloodFillHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        floodFill(renderState, getWord(record, 4), getWord(record, 3), getColor(record, 2), getWord(record, 0) == 1);
    }
}
