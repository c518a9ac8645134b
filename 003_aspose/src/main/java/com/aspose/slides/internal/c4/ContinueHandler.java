package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the restore-DC record (0x127): its only parameter says which saved state to go back
 * to (a negative value counts back from the last one).
 */
public class ContinueHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        state.restoreState(getWord(record, 0));
        return LayoutResult.empty();
    }
}
