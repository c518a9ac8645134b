package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the animate-palette record (0x436). Palette colours do not change bounds.
 */
public class DoHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        return LayoutResult.empty();
    }
}
