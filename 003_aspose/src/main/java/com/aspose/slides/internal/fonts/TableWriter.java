package com.aspose.slides.internal.fonts;

import com.aspose.opentype.ByteWriter;

/**
 * Writes big-endian values into the byte array of a font table, under the name the font decoders
 * of this part give it; the behaviour is in {@link ByteWriter}.
 */
public class TableWriter extends ByteWriter
{
    public TableWriter(byte[] data)
    {
        super(data);
    }

    /**
     * Gets the position of the next byte to write.
     */
    public int getPosition()
    {
        return position();
    }
}
