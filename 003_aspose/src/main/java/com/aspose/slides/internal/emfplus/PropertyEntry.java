package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.internal.textformat.RectF;

/**
 * The EmfPlusSetClipRect record (type 0x4032): combines a rectangle with the clip. The combine
 * mode is in bits 8 to 11 of the flags (0 replace, 1 intersect, 2 union, 3 xor, 4 exclude,
 * 5 complement); the data is the rectangle as floats.
 */
public class PropertyEntry extends FeatureRecordBase implements WritableRecord {
    private RectF rect;

    public PropertyEntry() {
        setRecordType((short) 0x4032);
    }

    public final RectF getRect() {
        return rect;
    }

    public final void setRect(RectF value) {
        rect = value;
    }

    public final void setCombineMode(byte value) {
        setFlags((short) ((getFlags() & ~0xF00) | (value & 0xF) << 8));
    }

    @Override
    public int computeDataSize() {
        return rect.getSize();
    }

    @Override
    public void writeData(ByteBufferWriter writer) {
        rect.write(writer);
    }
}
