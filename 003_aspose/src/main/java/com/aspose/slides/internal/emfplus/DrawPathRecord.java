package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The EmfPlusDrawPath record (type 0x4015): draws the outline of a path object with a pen object.
 * The path id is the low byte of the flags; the data is the pen id.
 */
public class DrawPathRecord extends ShapeRecordBase implements WritableRecord {
    private int penId;

    public DrawPathRecord() {
        setRecordType((short) 0x4015);
    }

    /**
     * The id of the pen object.
     */
    public final int getPenId() {
        return penId;
    }

    public final void setPenId(int value) {
        penId = value;
    }

    public final void setPathId(byte value) {
        setFlagsByte(value);
    }

    @Override
    public int computeDataSize() {
        return 4;
    }

    @Override
    public void writeData(ByteBufferWriter writer) {
        writer.writeInt32(penId);
    }
}
