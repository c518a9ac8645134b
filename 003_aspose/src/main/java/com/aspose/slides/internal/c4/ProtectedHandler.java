package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the scale-window-extent record (0x410): multiplies the window size by two fractions;
 * the parameters are the y denominator, y numerator, x denominator and x numerator. A zero
 * denominator leaves the extent as it is.
 */
public class ProtectedHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        int yDenom = getWord(record, 0);
        int xDenom = getWord(record, 2);
        if (xDenom != 0 && yDenom != 0) {
            Rectangle2 window = state.getWindowOrigin();
            RHandler.setWindowExtent(state, window.getWidth() * getWord(record, 3) / xDenom, window.getHeight() * getWord(record, 1) / yDenom);
        }
        return LayoutResult.empty();
    }
}
