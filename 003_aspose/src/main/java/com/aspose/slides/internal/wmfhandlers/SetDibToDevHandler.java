package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the set-DIB-to-device record (0xD33): the color usage, the scan lines, the source
 * point, the size and the destination point, then the device-independent bitmap, copied as it
 * is.
 */
public class SetDibToDevHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        int height = getWord(record, 5);
        int width = getWord(record, 6);
        RectangleF source = new RectangleF(getWord(record, 4), getWord(record, 3), width, height);
        RectangleF dest = new RectangleF(getWord(record, 8), getWord(record, 7), width, height);
        // SRCCOPY: the source as it is.
        transfer(context, renderState, readDib(record, 18), dest, source, 0x00CC0020);
    }
}
