package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the offset-viewport-origin record (0x211): moves the viewport origin by the y and x
 * offsets that follow.
 */
public class ResultInfo extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Point origin = state.getViewportOrigin().getLocation();
        state.setViewportOriginFromPosition(new Point(origin.getX() + getWord(record, 1), origin.getY() + getWord(record, 0)));
        return LayoutResult.empty();
    }
}
