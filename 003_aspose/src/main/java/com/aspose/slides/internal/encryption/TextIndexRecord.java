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

    /**
     * Sets the position of the placeholder; -1 says it has none.
     */
    public final void setPosition(int value) {
        position = value;
    }

    /**
     * The placeholder kind, unsigned 8-bit.
     */
    public final int getPlacementId() {
        return placementId & 0xFF;
    }

    /**
     * The placeholder size: 0 full, 1 half, 2 quarter.
     */
    public final byte getSize() {
        return size;
    }

    /**
     * Sets the placeholder kind (the low byte of the value is kept).
     */
    public final void setPlacementId(int value) {
        placementId = (byte) value;
    }

    /**
     * Sets the placeholder size (the low byte of the value is kept).
     */
    public final void setSize(int value) {
        size = (byte) value;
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
