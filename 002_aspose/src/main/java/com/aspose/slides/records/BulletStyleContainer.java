/*
 * Reads and writes a fixed 52-byte record body: a 32-bit flag word followed by three
 * ColorSchemeEntry blocks for color, size and font, always in that order. The flag word is kept
 * whole, so bits without accessors pass through a read and write unchanged, while the five boolean
 * accessors each own one of its low five bits.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class BulletStyleContainer extends EscherRecord
{
    /**
     * Header type code; the constructor passes it through TypeConverter.convertInt before storing
     * it in the header.
     */
    static final int TYPE = 0xF135;

    private int flags;

    private ColorSchemeEntry bulletColor;

    private ColorSchemeEntry bulletSize;

    private ColorSchemeEntry bulletFont;

    /**
     * Creating the three entries up front lets writeTo run on a record that was never read,
     * emitting zeros for each entry.
     */
    public BulletStyleContainer()
    {
        getHeader().setType(TypeConverter.convertInt(TYPE, 9));

        bulletColor = new ColorSchemeEntry();
        bulletSize = new ColorSchemeEntry();
        bulletFont = new ColorSchemeEntry();
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        flags = reader.readInt32();

        // readFrom fills the existing entry objects in place, and the order here must match
        // writeTo for the bytes to round-trip.
        bulletColor.readFrom(reader);
        bulletSize.readFrom(reader);
        bulletFont.readFrom(reader);
    }

    @Override
    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32(flags);

        bulletColor.writeTo(writer);
        bulletSize.writeTo(writer);
        bulletFont.writeTo(writer);
    }

    /**
     * 4 bytes of flags plus three entries of 16 bytes each: 4 + 3 × 16 = 52, which is what writeTo
     * emits.
     */
    @Override
    public int getRecordSize() { return 52; }

    public ColorSchemeEntry getBulletColor() { return bulletColor; }

    /**
     * The entry passed in is stored as is and must not be null, since readFrom and writeTo call it
     * directly.
     */
    public void setBulletColor(ColorSchemeEntry value) { bulletColor = value; }

    public ColorSchemeEntry getBulletSize() { return bulletSize; }

    public void setBulletSize(ColorSchemeEntry value) { bulletSize = value; }

    public ColorSchemeEntry getBulletFont() { return bulletFont; }

    public void setBulletFont(ColorSchemeEntry value) { bulletFont = value; }

    public boolean isBulleted() { return (flags & 1) == 1; }

    public void setBulleted(boolean value)
    {
        if (value) flags |= 1;
        else flags &= ~1;
    }

    public boolean isNumbered() { return (flags & 2) == 2; }

    public void setNumbered(boolean value)
    {
        if (value) flags |= 2;
        else flags &= ~2;
    }

    public boolean isBulletOnly() { return (flags & 4) == 4; }

    public void setBulletOnly(boolean value)
    {
        if (value) flags |= 4;
        else flags &= ~4;
    }

    public boolean isBulletFont() { return (flags & 8) == 8; }

    public void setBulletFontFlag(boolean value)
    {
        if (value) flags |= 8;
        else flags &= ~8;
    }

    public boolean isBulletSized() { return (flags & 0x10) == 16; }

    public void setBulletSized(boolean value)
    {
        if (value) flags |= 0x10;
        else flags &= ~0x10;
    }
}
