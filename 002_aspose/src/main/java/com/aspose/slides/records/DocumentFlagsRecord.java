/*
 * Reads and writes an 8-byte record body: a 32-bit flag word whose lowest two bits have accessors,
 * then an unsigned 32-bit value kept in a long.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class DocumentFlagsRecord extends EscherRecord
{
    static final int TYPE = 0xF13B;

    /**
     * Bits other than 1 and 2 are never changed by the setters, so they are written back exactly
     * as read.
     */
    private int flags;

    private long value;

    public DocumentFlagsRecord()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        flags = reader.readInt32();
        // readUInt32 keeps the full unsigned range in the long, so stored bytes 0xFFFFFFFF read
        // back as 4294967295 rather than -1.
        value = reader.readUInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(flags);
        writer.writeInt32((int) TypeConverter.convertLong(value, 10));
    }

    /**
     * Two 4-byte fields, flags and value, matching the two writes in writeTo.
     */
    @Override
    public int getRecordSize() { return 8; }

    public boolean isFlagOne() { return (flags & 1) == 1; }

    public void setFlagOne(boolean value)
    {
        if (value) flags |= 1;
        else flags &= ~1;
    }

    public boolean isFlagTwo() { return (flags & 2) == 2; }

    public void setFlagTwo(boolean value)
    {
        if (value) flags |= 2;
        else flags &= ~2;
    }

    public long getValue() { return value; }

    public void setValue(long value) { this.value = value; }
}
