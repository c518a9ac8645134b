package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the block-transfer record (0x922): the raster operation, the source point, the size,
 * the destination point and, in the form that carries one, a device-dependent bitmap; the form
 * without a bitmap has a reserved word after the operation and paints as the operation does.
 */
public class BitBltHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        boolean bitmap = hasBitmap(record);
        int first = bitmap ? 2 : 3;
        Bitmap image = bitmap ? readBitmap16(record, 16) : null;
        copy(context, renderState, record, first, image);
    }

    /**
     * Copies from the words of a block transfer: source y and x, height, width, destination y
     * and x from the given word index.
     */
    static void copy(Graphics context, WmfRenderState renderState, WmfRecord record, int first, Bitmap image) {
        int height = getWord(record, first + 2);
        int width = getWord(record, first + 3);
        RectangleF source = new RectangleF(getWord(record, first + 1), getWord(record, first), width, height);
        RectangleF dest = new RectangleF(getWord(record, first + 5), getWord(record, first + 4), width, height);
        transfer(context, renderState, image, dest, source, getRop(record));
    }
}
