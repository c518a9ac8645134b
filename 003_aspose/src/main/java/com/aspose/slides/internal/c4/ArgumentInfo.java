package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the offset-clip-region record (0x220): moves the clip by the y and x offsets that
 * follow.
 */
public class ArgumentInfo extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        int dx = getWord(record, 1);
        int dy = getWord(record, 0);
        state.getClipBounds().offset(dx, dy);
        if (state.getClipRegion() != null) {
            state.getClipRegion().translate(dx, dy);
        }
        return LayoutResult.empty();
    }
}
