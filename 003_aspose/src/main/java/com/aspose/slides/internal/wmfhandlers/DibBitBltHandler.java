package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the DIB block-transfer record (0x940): the fields of the block-transfer record with a
 * device-independent bitmap in the form that carries one.
 */
public class DibBitBltHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        boolean bitmap = hasBitmap(record);
        Bitmap image = bitmap ? readDib(record, 16) : null;
        BitBltHandler.copy(context, renderState, record, bitmap ? 2 : 3, image);
    }
}
