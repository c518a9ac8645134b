package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the polygon record (0x324): the box of its points, which follow their count.
 */
public class ExtendsHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return getPointBounds(record, 1, getWord(record, 0) & 0xFFFF);
    }

    /**
     * The box of count points (x, then y) that start at the given word; an empty result for no
     * points.
     */
    static LayoutResult getPointBounds(WmfRecord record, int first, int count) {
        if (count == 0) {
            return LayoutResult.empty();
        }
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            int x = getWord(record, first + 2 * i);
            int y = getWord(record, first + 2 * i + 1);
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        return new LayoutResult(Rectangle2.fromLTRB(left, top, right, bottom));
    }
}
