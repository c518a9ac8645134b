package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the offset-window-origin record (0x20F): moves the window origin by the y and x
 * offsets that follow.
 */
public class StaticHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Point origin = state.getWindowOrigin().getLocation();
        state.setWindowOriginFromPosition(new Point(origin.getX() + getWord(record, 1), origin.getY() + getWord(record, 0)));
        return LayoutResult.empty();
    }
}
