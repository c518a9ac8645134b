/*
 * Moves the viewport origin to the point a record gives; the record itself draws nothing and adds
 * no bounds.
 */
package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-viewport-origin record (0x20D); the parameters are y, then x.
 */
public class QHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        // Word 0 holds y and word 1 holds x, so words 10 then 20 place the origin at x 20, y 10.
        state.setViewportOriginFromPosition(new Point(getWord(record, 1), getWord(record, 0)));
        // Only the state changes; setting the origin contributes no area to the picture's bounds.
        return LayoutResult.empty();
    }
}
