/*
 * Holds four 32-bit values, time then red, green and blue, and reads or writes them as 16 bytes in
 * that order; the default constructor leaves all four at zero.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.lang.TypeConverter;

public class ColorSchemeEntry implements ColorProvider
{
    /**
     * Read as an unsigned 32-bit value into a long, range 0 to 4294967295; writeTo casts it back
     * to int, which emits the same four bytes.
     */
    private long time;

    private int red;

    private int green;

    private int blue;

    public ColorSchemeEntry()
    {
    }

    public ColorSchemeEntry(long time, int r, int g, int b)
    {
        this.time = time;
        red = r;
        green = g;
        blue = b;
    }

    public long getTime() { return time; }

    public int getRed() { return red; }

    public int getGreen() { return green; }

    public int getBlue() { return blue; }

    public void readFrom(BinaryReader reader)
    {
        time = reader.readUInt32();
        red = reader.readInt32();
        green = reader.readInt32();
        blue = reader.readInt32();
    }

    public void writeTo(CipherOutputStream writer)
    {
        writer.writeInt32((int) time);
        writer.writeInt32(red);
        writer.writeInt32(green);
        writer.writeInt32(blue);
    }
}
