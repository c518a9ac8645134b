package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A RoundTripContentMasterId record (type 0x0422): the slide links to a layout that is stored as an
 * instance of a main master, given by the master's identifier and the layout's instance index.
 */
public class RecordType1058 extends RecordNode {
    private long targetId;
    private int layoutIndex;
    private int unused;

    public RecordType1058() {
        super(0x0422, false);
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

    /**
     * The instance of the layout within the main master.
     */
    public final int getLayoutId() {
        return layoutIndex;
    }

    public final void setLayoutIndex(int value) {
        layoutIndex = value & 0xFFFF;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        targetId = reader.readUInt32();
        layoutIndex = reader.readUInt16();
        unused = reader.readUInt16();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeUInt32(targetId);
        writer.writeUInt16(layoutIndex);
        writer.writeUInt16(unused);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
