package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the frame-region record (0x429): the box of the region at the object index it names
 * first, grown by the height and width of the frame drawn around it.
 */
public class ThrowHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Rectangle2 bounds = ShortHandler.getRegionBounds(state, graphics, getWord(record, 0));
        if (bounds == null) {
            return LayoutResult.empty();
        }
        int height = Math.abs(getWord(record, 2));
        int width = Math.abs(getWord(record, 3));
        return new LayoutResult(Rectangle2.fromLTRB(bounds.getLeft() - width, bounds.getTop() - height, bounds.getRight() + width, bounds.getBottom() + height));
    }
}
