package com.aspose.slides.records;

import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;

/**
 * A scaling of a view: the horizontal and then the vertical scale, each a ratio of two signed
 * 32-bit numbers (numerator, denominator), 16 bytes in all.
 */
public class ShapeGeometry
{
    private VersionPair firstPair = new VersionPair();
    private VersionPair secondPair = new VersionPair();

    public void setFirstPair(VersionPair value)
    {
        firstPair = value;
    }

    public void setSecondPair(VersionPair value)
    {
        secondPair = value;
    }

    void read(BinaryReader reader)
    {
        firstPair = new VersionPair();
        firstPair.read(reader);
        secondPair = new VersionPair();
        secondPair.read(reader);
    }

    void write(CipherOutputStream writer)
    {
        firstPair.write(writer);
        secondPair.write(writer);
    }
}
