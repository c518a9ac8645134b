package com.aspose.slides.internal.textformat;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The EmfPlusRectF object of EMF+ records: a rectangle of four 32-bit floats, x, y, width and
 * height, 16 bytes long.
 */
public class RectF extends RectangleData {
    public RectF(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public int getSize() {
        return 16;
    }

    @Override
    public void write(ByteBufferWriter writer) {
        writer.writeInt32(Float.floatToIntBits(getX()));
        writer.writeInt32(Float.floatToIntBits(getY()));
        writer.writeInt32(Float.floatToIntBits(getWidth()));
        writer.writeInt32(Float.floatToIntBits(getHeight()));
    }
}
