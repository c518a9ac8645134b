package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.ms.convert.ByteConverter;

/**
 * Replays one kind of metafile record onto a graphics surface; KeywordTable keeps one instance per
 * record function, and WmfRenderer calls it for each record in turn.
 */
public abstract class KeywordHandler {
    /**
     * Draws the record on the context, or changes the render state as the record says.
     */
    public abstract void draw(WmfRecord record, Graphics context, WmfRenderState renderState);

    /**
     * The signed 16-bit parameter at the given word index of the record (little-endian, as the
     * metafile stores it).
     */
    protected static short getWord(WmfRecord record, int index) {
        return ByteConverter.toInt16(record.getParameters(), index * 2);
    }
}
