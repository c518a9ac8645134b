package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-layout record (0x149). The layout (left-to-right or mirrored) does not move
 * the bounds of what is drawn.
 */
public class CHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return LayoutResult.empty();
    }
}
