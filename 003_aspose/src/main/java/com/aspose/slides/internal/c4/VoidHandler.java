package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the DIB stretch-blt record (0xB41): the destination rectangle, given by its height,
 * width, y and x after the raster operation and source rectangle.
 */
public class VoidHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        // The form without a bitmap has a reserved word before the destination fields.
        int first = hasBitmap(record) ? 6 : 7;
        int height = getWord(record, first);
        int width = getWord(record, first + 1);
        int y = getWord(record, first + 2);
        int x = getWord(record, first + 3);
        return new LayoutResult(getBox(x, y, x + width, y + height));
    }
}
