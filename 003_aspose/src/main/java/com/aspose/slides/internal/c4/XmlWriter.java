package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the stretch-DIB record (0xF43): the destination rectangle, given by its height,
 * width, y and x after the raster operation, colour usage and source rectangle.
 */
public class XmlWriter extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        int height = getWord(record, 7);
        int width = getWord(record, 7 + 1);
        int y = getWord(record, 7 + 2);
        int x = getWord(record, 7 + 3);
        return new LayoutResult(getBox(x, y, x + width, y + height));
    }
}
