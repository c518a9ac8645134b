package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-window-extent record (0x20C); the parameters are height, then width. A zero
 * extent is refused, as the drawing layer refuses it.
 */
public class RHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        setWindowExtent(state, getWord(record, 1), getWord(record, 0));
        return LayoutResult.empty();
    }

    /**
     * Sets the window size; in the isotropic mode the viewport is fitted to it again before the
     * transform is rebuilt.
     */
    static void setWindowExtent(WmfRenderState state, int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        state.getWindowOrigin().setSize(new IntSize(width, height));
        state.recalcViewport();
        state.updateWorldTransform();
    }
}
