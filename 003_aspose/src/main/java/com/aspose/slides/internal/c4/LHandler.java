package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-text-align record (0x12E). The render state keeps the alignment flags under
 * getBkMode, where the text handlers read them.
 */
public class LHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.setBkMode(getWord(record, 0) & 0xFFFF);
        return LayoutResult.empty();
    }
}
