package com.aspose.slides.records;

/**
 * The envelope data atom of the 2000 document extension (record type 0x1785).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class TextRunAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x1785;

    public TextRunAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
