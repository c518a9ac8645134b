package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * The placeholder atom of a shape (record type 0x0BC3): the position of the placeholder among the
 * slide's placeholders (-1 on masters), the placeholder kind and its size.
 */
public class TextIndexRecord extends Record {
    private int position = -1;
    private byte placementId;
    private byte size;
    private short unused;

    public TextIndexRecord() {
        super(0x0BC3, (byte) 0);
    }

    /**
     * The position of the placeholder, or -1 when it has none.
     */
    public final int getIndex() {
        return position;
    }

    @Override
    protected void readContent(BinaryReader reader) {
        position = reader.readInt32();
        placementId = reader.readByte();
        size = reader.readByte();
        unused = reader.readInt16();
    }

    @Override
    public void writeContent(ByteBufferWriter writer) {
        writer.writeInt32(position);
        writer.writeByte(placementId);
        writer.writeByte(size);
        writer.writeInt16(unused);
    }

    @Override
    public int getContentSize() {
        return 8;
    }
}
