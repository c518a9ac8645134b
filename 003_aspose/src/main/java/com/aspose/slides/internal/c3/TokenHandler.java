package com.aspose.slides.internal.c3;

import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Works out the bounds one kind of metafile record covers; TokenHandlers keeps one instance per
 * record code.
 */
public abstract class TokenHandler {
    /**
     * The bounds the record covers when drawn on the graphics in the given state; an empty result
     * when it draws nothing.
     */
    public abstract LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state);

    /**
     * The signed 16-bit parameter at the given word index of the record (little-endian, as the
     * metafile stores it).
     */
    protected static short getWord(WmfRecord record, int index) {
        return ByteConverter.toInt16(record.getParameters(), index * 2);
    }

    /**
     * The rectangle with the two given corners, in any order; for example (10, 5) and (2, 8) give
     * x 2, y 5, width 8 and height 3.
     */
    protected static Rectangle2 getBox(int x1, int y1, int x2, int y2) {
        return Rectangle2.fromLTRB(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2));
    }

    /**
     * True for a block-transfer record that carries its own bitmap. Without one the record has
     * its fixed size (the parameter word count in the high byte of the function, plus the 3
     * header words) and an extra reserved word before its destination fields.
     */
    protected static boolean hasBitmap(WmfRecord record) {
        return record.getSize() != (record.getType() >> 8) + 3;
    }
}
