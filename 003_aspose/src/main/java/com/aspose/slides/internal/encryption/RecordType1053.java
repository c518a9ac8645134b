package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A RoundTripCompositeMasterId12 record (type 0x041D) of a master: the identifier of the
 * composite master it was made from, as one 32-bit value.
 */
public class RecordType1053 extends RecordNode {
    private long compositeId;

    public RecordType1053() {
        super(0x041D, false);
    }

    /**
     * The identifier of the composite master.
     */
    public final long getOffset() {
        return compositeId;
    }

    public final void setTargetId(long value) {
        compositeId = value & 0xFFFFFFFFL;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        compositeId = reader.readUInt32();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(compositeId);
    }

    @Override
    public int getContentSize() {
        return 4;
    }
}
