/*
 * Record carrying a drawing's shape count and last shape identifier as two unsigned 32-bit values,
 * with the drawing number kept in the record header's instance field.
 */
package com.aspose.slides.internal.encryption;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

public class DrawingRecord extends Record {
    private long shapeCount;
    private long lastShapeId;

    public DrawingRecord() {
        super(61448, (byte) 0);
    }

    public final int getDrawingId() {
        // Reads the header instance as an unsigned 16-bit number.
        return com.aspose.slides.internal.openxml.ValueHelper.toUnsignedShort(getHeader().getInstance());
    }

    public final void setInstance(int value) {
        // Only the low 16 bits are checked, and the (short) cast stores those same bits, so
        // 0x10005 is accepted and stored as 5.
        if ((value & 0xFFFF) > 0xFEF) {
            throw new ArgumentOutOfRangeException("value", "Value MUST be less than or equal to 0xFFE.");
        }

        getHeader().setInstance((short) value);
    }

    public final long getShapeCount() {
        return shapeCount;
    }

    public final void setShapeCount(long value) {
        shapeCount = value;
    }

    public final void setLastShapeId(long lastShapeId) {
        this.lastShapeId = lastShapeId;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        shapeCount = reader.readUInt32();
        lastShapeId = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(this.shapeCount);
        writer.writeUInt32(this.lastShapeId & 0xFFFFFFFFL);
    }

    @Override
    public int getContentSize() {
        // Two 4-byte values.
        return 8;
    }
}
