package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the chord (0x830) record: it covers the rectangle given by its bottom, right, top
 * and left parameters (after the end and start points), the box of the whole ellipse the chord
 * is cut from.
 */
public class IntHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return new LayoutResult(getBox(getWord(record, 7), getWord(record, 6), getWord(record, 5), getWord(record, 4)));
    }
}
