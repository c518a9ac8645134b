package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the pattern-blt record (0x61D): after the raster operation come the height, width, y
 * and x of the filled rectangle.
 */
public class ThrowsHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return new LayoutResult(getBox(getWord(record, 5), getWord(record, 4), getWord(record, 5) + getWord(record, 3), getWord(record, 4) + getWord(record, 2)));
    }
}
