/*
 * Type-1045 record with a fixed 20-byte body: two VersionPair colors, two alpha bytes, a rotate
 * byte and a byte of flip bits. readFrom and writeTo walk these fields in the same order. reset
 * sets the default values that ShadingContainer uses when it builds a default shading.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

public class ShadingRecord extends EscherRecord
{
    private VersionPair startColor = new VersionPair();
    private VersionPair endColor = new VersionPair();
    /**
     * After a read, each alpha holds an unsigned byte from 0 to 255; both start at 1.
     */
    private int startAlpha = 1;
    private int endAlpha = 1;
    private boolean rotateWithShape = false;
    private boolean flipH = false;
    private boolean flipV = false;

        ShadingRecord()
        {
        getHeader().setType(SHADING_TYPE);
        }

    public VersionPair getStartColor()
    {
        return startColor;
    }

    public void setStartColor(VersionPair value)
    {
        this.startColor = value;
    }

    public VersionPair getEndColor()
    {
        return endColor;
    }

    public void setEndColor(VersionPair value)
    {
        this.endColor = value;
    }

    public int getStartAlpha()
    {
        return startAlpha;
    }

    public void setStartAlpha(int value)
    {
        this.startAlpha = value;
    }

    public int getEndAlpha()
    {
        return endAlpha;
    }

    public void setEndAlpha(int value)
    {
        this.endAlpha = value;
    }

    public boolean isRotateWithShape()
    {
        return rotateWithShape;
    }

    public void setRotateWithShape(boolean value)
    {
        this.rotateWithShape = value;
    }

    public boolean isFlipH()
    {
        return flipH;
    }

    public void setFlipH(boolean value)
    {
        this.flipH = value;
    }

    public boolean isFlipV()
    {
        return flipV;
    }

    public void setFlipV(boolean value)
    {
        this.flipV = value;
    }

    static final int SHADING_TYPE = 1045;
    void reset()
    {
        // reset builds new VersionPair objects rather than changing the existing ones, so a pair
        // obtained earlier from getStartColor keeps its old values.
        startColor = new VersionPair(-156200006, 1000000000);
        endColor = new VersionPair(-946600019, 1000000000);
        startAlpha = 1;
        endAlpha = 1;
        rotateWithShape = false;
        flipH = false;
        flipV= false;
    }

    @Override
    protected void readFrom(BinaryReader reader)
    {
        startColor.read(reader);
        endColor.read(reader);
        // The mask keeps the byte unsigned; for example, a byte of -1 gives 255.
        startAlpha = reader.readByte() & 255;
        endAlpha = reader.readByte() & 255;
        // Any nonzero byte reads as true, and writeTo writes back only 1 or 0.
        rotateWithShape = reader.readByte() != 0;
        byte flags = reader.readByte();
        // Bit 0 is the horizontal flip and bit 1 the vertical one; for example, flags 3 sets both.
        flipH = ((flags & 255) & 1) != 0;
        flipV = ((flags & 255) & 2) != 0;
    }

    @Override
    public void writeTo(CipherOutputStream w)
    {
        startColor.write(w);
        endColor.write(w);
        // The alpha is narrowed to a byte, so values above 255 lose their high bits; for example,
        // 256 writes 0.
        w.writeByte((byte)startAlpha);
        w.writeByte((byte)endAlpha);
        w.writeByte((byte)(rotateWithShape ? 1 : 0));
        // Only bits 0 and 1 are written, so any other flag bits that were read are lost on save.
        w.writeByte((byte)((flipH?1:0) + (flipV?2:0)));
    }

    @Override
    public int getSize()
    {
        // The four single bytes account for 4 of the 20, so the two VersionPair writes must supply
        // the other 16.
        return 20;
    }
}
