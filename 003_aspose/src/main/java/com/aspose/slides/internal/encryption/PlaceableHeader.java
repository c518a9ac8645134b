package com.aspose.slides.internal.encryption;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.internal.io.ByteBufferWriter;

/**
 * Fixed 32-byte content: six 32-bit values followed by two 16-bit values.
 */
public class PlaceableHeader extends Record {
    //region private fields

    private long left;
    private long top;
    private long right;
    private long bottom;
    private long reserved;
    private long checksum;
    private int inch;
    private int flags;

    //endregion

    //region methods

    /**
     * Create a new instance of the <see cref="PlaceableHeader"/> class.
     */
    public PlaceableHeader() {
        getHeader().setRecordType(0xF127);
    }

    // reads the MetafileBlip header
    @Override
    protected void readContent(BinaryReader reader) {
        // Read order must mirror writeContent, field for field.
        left = reader.readUInt32();
        top = reader.readUInt32();
        right = reader.readUInt32();
        bottom = reader.readUInt32();
        reserved = reader.readUInt32();
        checksum = reader.readUInt32();
        inch = reader.readUInt16();
        flags = reader.readUInt16();
    }

    // writes the MetafileBlip header
    @Override
    public void writeContent(ByteBufferWriter writer) {
        // Masking keeps only the low 32 bits that the writer expects.
        writer.writeUInt32((long) left & 0xffffFFFFL);
        writer.writeUInt32((long) top & 0xffffFFFFL);
        writer.writeUInt32((long) right & 0xffffFFFFL);
        writer.writeUInt32((long) bottom & 0xffffFFFFL);
        writer.writeUInt32((long) reserved & 0xffffFFFFL);
        writer.writeUInt32((long) checksum & 0xffffFFFFL);
        writer.writeUInt16(inch);
        writer.writeUInt16(flags);
    }

    // size of a MetafileBlip header
    @Override
    public int getContentSize() {
        // left(4) + top(4) + right(4) + bottom(4) + reserved(4) + checksum(4) + inch(2) + flags(2)
        return 32;
    }

    //endregion

    //region properties

    public final long getTop() {
        return top;
    }

    public final void setTop(long value) {
        top = value;
    }

    /**
     * A stored value of 0x80000000 or more comes back negative. setRight masks it back, so -1
     * round-trips to 0xFFFFFFFF.
     */
    public final int getRight() {
        return (int) right;
    }

    public final void setRight(int value) {
        right = (long) (value) & 0x00000000FFFFFFFFL;
    }

    public final long getBottom() {
        return bottom;
    }

    public final void setBottom(long value) {
        bottom = value;
    }

    public final int getInch() {
        return inch;
    }

    public final void setInch(int value) {
        inch = value;
    }

    /**
     * Each flag accessor reads or changes only its own bit (0x01, 0x02, 0x08 or 0x10). Other bits
     * keep the values that were read.
     */
    public final boolean isBit1() {
        return (flags & 0x01) == 0x01;
    }

    public final void setBit1(boolean value) {
        if (value) {
            flags |= 0x01;
        } else {
            flags = (flags & ~(0x01));
        }
    }

    public final boolean isBit2() {
        return (flags & 0x02) == 0x02;
    }

    public final void setBit2(boolean value) {
        if (value) {
            flags |= 0x02;
        } else {
            flags = (flags & ~(0x02));
        }
    }

    public final boolean isBit8() {
        return (flags & 0x08) == 0x08;
    }

    public final void setBit8(boolean value) {
        if (value) {
            flags |= 0x08;
        } else {
            flags = (flags & ~(0x08));
        }
    }


    public final boolean isBit16() {
        return (flags & 0x10) == 0x10;
    }

    public final void setBit16(boolean value) {
        if (value) {
            flags |= 0x10;
        } else {
            flags = (flags & ~(0x10));
        }
    }

    //endregion
}
