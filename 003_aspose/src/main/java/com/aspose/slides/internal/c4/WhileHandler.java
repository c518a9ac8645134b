package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the intersect-clip-rect record (0x416): the clip becomes its overlap with the
 * rectangle given as bottom, right, top, left.
 */
public class WhileHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Rectangle2 rect = getBox(getWord(record, 3), getWord(record, 2), getWord(record, 1), getWord(record, 0));
        state.applyClipBoundsTo(Rectangle2.intersect(state.getClipBounds().duplicate(), rect));
        return LayoutResult.empty();
    }
}
