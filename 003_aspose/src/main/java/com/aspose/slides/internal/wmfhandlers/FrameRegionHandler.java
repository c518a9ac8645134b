package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.StrokeStyle;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the frame-region record (0x429): the object indexes of a region and a brush, then the
 * height and width of the frame; the border of the region is drawn with the brush, as wide as
 * the frame.
 */
public class FrameRegionHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        ClipRegion region = renderState.getClipRegionByIndex(getWord(record, 0));
        GdiObject brush = renderState.getBrushByIndex(getWord(record, 1));
        if (region == null || brush == null || brush.getBrush() == null) {
            return;
        }
        applyMapping(context, renderState);
        float width = Math.max(Math.abs(getWord(record, 2)), Math.abs(getWord(record, 3)));
        PathData path = new PathData();
        path.addRectangle(region.getBounds(context));
        context.drawPath(new StrokeStyle(brush.getBrush(), width), path);
    }
}
