package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the fill-region record (0x228): the object index of a region, then that of the brush
 * it is filled with.
 */
public class FillRegionHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        ClipRegion region = renderState.getClipRegionByIndex(getWord(record, 0));
        GdiObject brush = renderState.getBrushByIndex(getWord(record, 1));
        if (region != null && brush != null && brush.getBrush() != null) {
            applyMapping(context, renderState);
            context.fillRegion(brush.getBrush(), region);
        }
    }
}
