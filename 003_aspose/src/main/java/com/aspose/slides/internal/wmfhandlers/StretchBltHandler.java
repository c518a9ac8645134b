package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the stretch block-transfer record (0xB23): the raster operation, the source size and
 * point, the destination size and point and, in the form that carries one, a device-dependent
 * bitmap; the form without a bitmap has a reserved word before the destination fields.
 */
public class StretchBltHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        boolean bitmap = hasBitmap(record);
        Bitmap image = bitmap ? readBitmap16(record, 20) : null;
        stretch(context, renderState, record, 2, bitmap ? 6 : 7, image);
    }

    /**
     * Copies from the words of a stretched transfer: source height, width, y and x from the first
     * index, destination height, width, y and x from the second.
     */
    static void stretch(Graphics context, WmfRenderState renderState, WmfRecord record, int source, int dest,
                        Bitmap image) {
        RectangleF from = new RectangleF(getWord(record, source + 3), getWord(record, source + 2),
                getWord(record, source + 1), getWord(record, source));
        RectangleF to = new RectangleF(getWord(record, dest + 3), getWord(record, dest + 2),
                getWord(record, dest + 1), getWord(record, dest));
        transfer(context, renderState, image, to, from, getRop(record));
    }
}
