package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the paint-region record (0x12B): the region of the object index filled with the
 * selected brush.
 */
public class PaintRegionHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        ClipRegion region = renderState.getClipRegionByIndex(getWord(record, 0));
        Brush brush = getBrush(renderState);
        if (region != null && brush != null) {
            applyMapping(context, renderState);
            context.fillRegion(brush, region);
        }
    }
}
