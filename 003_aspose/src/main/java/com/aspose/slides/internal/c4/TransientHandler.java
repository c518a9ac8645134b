package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the select-clip-region record (0x12C): the region at the given object index becomes
 * the clip; with no region there, the clip is reset to the whole plane.
 */
public class TransientHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        ClipRegion region = state.getClipRegionByIndex(getWord(record, 0));
        state.setClipRegion(region);
        if (region == null) {
            state.applyClipBoundsTo(new Rectangle2(-4194304, -4194304, 8388608, 8388608));
        } else {
            state.applyClipBoundsTo(Rectangle2.roundOf(region.getBounds(graphics)));
        }
        return LayoutResult.empty();
    }
}
