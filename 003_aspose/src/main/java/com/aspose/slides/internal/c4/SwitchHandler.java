package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the paint-region record (0x12B): the box of the region at the given object index.
 */
public class SwitchHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Rectangle2 bounds = ShortHandler.getRegionBounds(state, graphics, getWord(record, 0));
        return bounds == null ? LayoutResult.empty() : new LayoutResult(bounds);
    }
}
