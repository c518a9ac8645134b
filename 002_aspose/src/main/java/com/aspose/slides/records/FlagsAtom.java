/*
 * Fixed 8-byte record of type 0xFF7: a 32-bit header value followed by one flag byte and three
 * zero padding bytes. Reading and writing both follow this layout.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class FlagsAtom extends RecordBase
{
    public static final int TYPE = 0xFF7;

    public FlagsAtom(TextBlock parent)
    {
        super(parent);
        getHeader().setRecordType(TYPE);
    }

    private byte flags;

    public byte getFlags()
    {
        return flags;
    }

    public void setFlags(byte value)
    {
        flags = value;
    }

    protected void readRecords(BinaryReader reader)
    {
        // The first 32-bit value is taken as the record length.
        super.setRecordLength(reader.readInt32());
        flags = reader.readByte();
        // three padding bytes
        reader.readByte();
        reader.readByte();
        reader.readByte();
    }

    public void writeRecords(CipherOutputStream writer)
    {
        writer.writeInt32(getRecordHeader());
        writer.writeByte(flags);
        // The zero padding keeps the written body at the 8 bytes that getRecordSize reports.
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 0);
    }

    public int getRecordSize()
    {
        return 8;
    }
}
