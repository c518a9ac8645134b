package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Replays the pattern block-transfer record (0x61D): the raster operation, then the height,
 * width, y and x of the rectangle it paints with the brush.
 */
public class PatBltHandler extends ShapeRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int rop = ByteConverter.toInt32(record.getParameters(), 0);
        RectangleF rect = new RectangleF(getWord(record, 5), getWord(record, 4), getWord(record, 3), getWord(record, 2));
        fillRop(context, renderState, rect, rop);
    }
}
