package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.GdiObjectHolder;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.GdiObject;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.TextureBrush;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays the DIB pattern-brush record (0x142): the brush style, the color usage and the bitmap
 * the brush tiles, a device-dependent one for the pattern style (3) and a device-independent one
 * otherwise; the brush goes into the object table, hollow when its bitmap cannot be read.
 */
public class DibCreatePatternBrushHandler extends BitmapRecordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        Bitmap pattern = (getWord(record, 0) & 0xFFFF) == 3 ? readBitmap16(record, 4) : readDib(record, 4);
        renderState.addObject(new GdiObjectHolder(new GdiObject(pattern == null ? null : new TextureBrush(pattern))));
    }
}
