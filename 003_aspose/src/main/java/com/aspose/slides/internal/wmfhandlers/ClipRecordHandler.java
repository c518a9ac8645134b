package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays a record that changes the clipping of the drawing state, then clips the graphics to
 * the state's clip rectangle and, when one is selected, its clip region.
 */
public abstract class ClipRecordHandler extends StateRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        super.draw(record, context, renderState);
        context.setClip(RectangleF.fromRectangle(renderState.getClipBounds()), 0);
        if (renderState.getClipRegion() != null) {
            context.setClip(renderState.getClipRegion(), 1);
        }
    }
}
