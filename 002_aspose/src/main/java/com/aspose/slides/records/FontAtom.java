package com.aspose.slides.records;

/**
 * The toolbar states atom of the 2002 document extension (record type 0x36B1).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class FontAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x36B1;

    public FontAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
