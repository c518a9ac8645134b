package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the ellipse (0x418) record: it covers the rectangle given by its bottom, right, top
 * and left parameters, the box of the ellipse.
 */
public class BreakHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return new LayoutResult(getBox(getWord(record, 3), getWord(record, 2), getWord(record, 1), getWord(record, 0)));
    }
}
