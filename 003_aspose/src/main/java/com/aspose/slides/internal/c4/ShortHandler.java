package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the fill-region record (0x228): the box of the region at the object index it names
 * first, then the brush.
 */
public class ShortHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Rectangle2 bounds = getRegionBounds(state, graphics, getWord(record, 0));
        return bounds == null ? LayoutResult.empty() : new LayoutResult(bounds);
    }

    /**
     * The box of the region at the given object index; null when there is no region there.
     */
    static Rectangle2 getRegionBounds(WmfRenderState state, Graphics graphics, int index) {
        ClipRegion region = state.getClipRegionByIndex(index);
        return region == null ? null : Rectangle2.roundOf(region.getBounds(graphics));
    }
}
