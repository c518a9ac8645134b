package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.textformat.RectF;

/**
 * The EmfPlusFillRects record (type 0x400A): fills rectangles with a brush. The data is the brush
 * id, the number of rectangles and the rectangles as floats.
 */
public class FillRectsRecord extends FillWithBrushRecord {
    private long count;
    private RectF[] rects = new RectF[0];

    public FillRectsRecord() {
        setRecordType((short) 0x400A);
    }

    /**
     * The number of rectangles (unsigned 32-bit).
     */
    public final long getCount() {
        return count;
    }

    public final void setCount(long value) {
        count = value & 0xFFFFFFFFL;
    }

    public final void setRects(RectF[] value) {
        rects = value;
    }

    @Override
    public int computeDataSize() {
        int size = 8;
        for (RectF rect : rects) {
            size += rect.getSize();
        }
        return size;
    }

    @Override
    public void writeData(ByteBufferWriter writer) {
        writer.writeInt32(getBrushId());
        writer.writeUInt32(count);
        for (RectF rect : rects) {
            rect.write(writer);
        }
    }
}
