package com.aspose.slides.internal.emfplus;

import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * The EmfPlusFillPath record (type 0x4014): fills the inside of a path object. The path id is the
 * low byte of the flags; the data is the brush id.
 */
public class FillPathRecord extends FillWithBrushRecord {
    public FillPathRecord() {
        setRecordType((short) 0x4014);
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
        writer.writeInt32(getBrushId());
    }
}
