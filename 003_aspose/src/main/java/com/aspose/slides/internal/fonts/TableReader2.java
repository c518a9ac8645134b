package com.aspose.slides.internal.fonts;

/**
 * Reads big-endian values from the bytes of one font table held in memory, under the name the
 * font decoders of this part give it; the behaviour is in {@link com.aspose.opentype.TableReader}.
 */
public class TableReader2 extends com.aspose.opentype.TableReader
{
    public TableReader2(byte[] data)
    {
        super(data);
    }

    /**
     * Moves to a position counted from the start of the table, as seek.
     */
    public void setPosition(int position)
    {
        seek(position);
    }
}
