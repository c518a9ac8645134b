package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-DIB-to-device record (0xD33): the destination rectangle, given by its
 * height, width, y and x after the colour usage, scan lines and source point.
 */
public class BHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        int height = getWord(record, 5);
        int width = getWord(record, 5 + 1);
        int y = getWord(record, 5 + 2);
        int x = getWord(record, 5 + 3);
        return new LayoutResult(getBox(x, y, x + width, y + height));
    }
}
