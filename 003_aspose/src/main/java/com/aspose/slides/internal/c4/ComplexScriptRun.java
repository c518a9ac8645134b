/*
 * Records the fill rule in the render state for later polygon drawing, and reports no bounds
 * because choosing a rule draws nothing.
 */
package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the set-polygon-fill-mode record (0x106): alternate (1) or winding (2).
 */
public class ComplexScriptRun extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        // The mask keeps the value between 0 and 65535, so a word with its top bit set becomes a
        // large positive mode, not a negative one.
        state.setPolyFillMode(getWord(record, 0) & 0xFFFF);
        return LayoutResult.empty();
    }
}
