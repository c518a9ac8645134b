package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the stretch-DIB record (0xF43): the raster operation, the color usage, the source size
 * and point, the destination size and point, then the device-independent bitmap.
 */
public class StretchDibHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        StretchBltHandler.stretch(context, renderState, record, 3, 7, readDib(record, 22));
    }
}
