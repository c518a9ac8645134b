package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.SolidBrush;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the set-pixel record (0x41F): the color, then the point (y, then x), painted one
 * logical unit wide.
 */
public class SetPixelHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        applyMapping(context, renderState);
        context.fillRectangle(new SolidBrush(getColor(record, 0)), getWord(record, 3), getWord(record, 2), 1, 1);
    }
}
