package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-background-mode record (0x102). The render state keeps the mode (2 for
 * opaque) under getTextAlign, where the text renderers read it.
 */
public class EncryptedSummary extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.setTextAlign(getWord(record, 0) & 0xFFFF);
        return LayoutResult.empty();
    }
}
