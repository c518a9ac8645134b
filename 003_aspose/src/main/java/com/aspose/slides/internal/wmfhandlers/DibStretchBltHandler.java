package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the DIB stretch block-transfer record (0xB41): the fields of the stretch
 * block-transfer record with a device-independent bitmap in the form that carries one.
 */
public class DibStretchBltHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        boolean bitmap = hasBitmap(record);
        Bitmap image = bitmap ? readDib(record, 20) : null;
        StretchBltHandler.stretch(context, renderState, record, 2, bitmap ? 6 : 7, image);
    }
}
