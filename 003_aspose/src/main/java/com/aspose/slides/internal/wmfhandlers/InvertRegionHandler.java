package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the invert-region record (0x12A): the colors inside the region of the object index are
 * inverted on the bitmap the playback draws on.
 */
public class InvertRegionHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        ClipRegion region = renderState.getClipRegionByIndex(getWord(record, 0));
        if (region != null) {
            invertPixels(renderState, region.getBounds(context));
        }
    }
}
