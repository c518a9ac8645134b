/*
 * Reads and writes a 16-byte record body: a 32-bit flag word, then left, right and indent as
 * unsigned 32-bit values held in longs.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ParagraphStyleRecord extends EscherRecord
{
    static final int TYPE = 0xF133;

    /**
     * Only bits 1 and 4 have accessors; bit 2 and the others are read and written back untouched.
     */
    private int flags;

    private long left;

    private long right;

    private long indent;

    public ParagraphStyleRecord()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        flags = reader.readInt32();
        // Unsigned reads keep values up to 4294967295, and writeTo's (int) casts emit the same
        // four bytes, but a value set above that range keeps only its low 32 bits.
        left = reader.readUInt32();
        right = reader.readUInt32();
        indent = reader.readUInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(flags);
        writer.writeInt32((int) left);
        writer.writeInt32((int) right);
        writer.writeInt32((int) indent);
    }

    @Override
    public int getRecordSize() { return 16; }

    public boolean isBulleted() { return (flags & 1) == 1; }

    public void setBulleted(boolean value)
    {
        if (value) flags |= 1;
        else flags &= ~1;
    }

    /**
     * Uses bit 4, whereas BulletStyleContainer keeps its numbered flag in bit 2.
     */
    public boolean isNumbered() { return (flags & 4) == 4; }

    public void setNumbered(boolean value)
    {
        if (value) flags |= 4;
        else flags &= ~4;
    }

    public long getLeft() { return left; }

    public void setLeft(long value) { left = value; }

    public long getRight() { return right; }

    public void setRight(long value) { right = value; }

    public long getIndent() { return indent; }

    public void setIndent(long value) { indent = value; }
}
