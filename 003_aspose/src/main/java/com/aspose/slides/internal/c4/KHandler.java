package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-stretch-blt-mode record (0x107): how rows and columns are dropped when a
 * bitmap is shrunk.
 */
public class KHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.setStretchMode(getWord(record, 0) & 0xFFFF);
        return LayoutResult.empty();
    }
}
