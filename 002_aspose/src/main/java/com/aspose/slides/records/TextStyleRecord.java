/*
 * Reads and writes a 12-byte record body: an unsigned 32-bit value, a 32-bit flag word whose low
 * six bits have boolean accessors, and an unsigned 32-bit extra field. The order value, flags,
 * extra is the same in readFrom and writeTo.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class TextStyleRecord extends EscherRecord
{
    static final int TYPE = 0xF134;

    private long value;

    /**
     * Bits 1, 2, 4, 8, 0x10 and 0x20 map to bold, italic, underline, shadow, emboss and
     * strikethrough; the other bits pass through a read and write unchanged.
     */
    private int flags;

    private long extra;

    public TextStyleRecord()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        value = reader.readUInt32();
        flags = reader.readInt32();
        extra = reader.readUInt32();
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32((int) value);
        writer.writeInt32(flags);
        writer.writeInt32((int) extra);
    }

    @Override
    public int getRecordSize() { return 12; }

    public long getValue() { return value; }

    public void setValue(long value) { this.value = value; }

    public boolean isBold() { return (flags & 1) == 1; }

    public void setBold(boolean value)
    {
        if (value) flags |= 1;
        else flags &= ~1;
    }

    public boolean isItalic() { return (flags & 2) == 2; }

    public void setItalic(boolean value)
    {
        if (value) flags |= 2;
        else flags &= ~2;
    }

    public boolean isUnderline() { return (flags & 4) == 4; }

    public void setUnderline(boolean value)
    {
        if (value) flags |= 4;
        else flags &= ~4;
    }

    public boolean isShadow() { return (flags & 8) == 8; }

    public void setShadow(boolean value)
    {
        if (value) flags |= 8;
        else flags &= ~8;
    }

    public boolean isEmboss() { return (flags & 0x10) == 16; }

    public void setEmboss(boolean value)
    {
        if (value) flags |= 0x10;
        else flags &= ~0x10;
    }

    public boolean isStrikethrough() { return (flags & 0x20) == 32; }

    public void setStrikethrough(boolean value)
    {
        if (value) flags |= 0x20;
        else flags &= ~0x20;
    }

    public int getExtra() { return TypeConverter.toInt(extra, 10); }

    /**
     * A negative int becomes a negative long here, for example -1 stays -1 rather than 4294967295,
     * yet writeTo's (int) cast emits the same four bytes either way.
     */
    public void setExtra(int value) { extra = value; }
}
