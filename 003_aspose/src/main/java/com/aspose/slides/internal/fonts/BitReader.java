package com.aspose.slides.internal.fonts;

/**
 * The bit reader of compressed font data under the name the font decoders of this part give it;
 * the behaviour is in {@link com.aspose.opentype.BitReader}.
 */
public class BitReader extends com.aspose.opentype.BitReader
{
    public BitReader(byte[] data)
    {
        super(data);
    }

    public BitReader(byte[] data, boolean bytePositions)
    {
        super(data, bytePositions);
    }
}
