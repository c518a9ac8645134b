package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A master identifier record (type 0x041C) of a slide whose master reference points at its layout:
 * it keeps the identifier of the main master the layout belongs to.
 */
public class RecordType1052 extends RecordNode {
    private long targetId;

    public RecordType1052() {
        super(0x041C, false);
    }

    /**
     * The identifier of the main master referred to.
     */
    public final long getOffset() {
        return targetId;
    }

    public final void setTargetId(long value) {
        targetId = value & 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        targetId = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(targetId);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
