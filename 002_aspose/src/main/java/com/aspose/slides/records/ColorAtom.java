package com.aspose.slides.records;

/**
 * The privacy filter flags atom of the 2002 document extension (record type 0x36B0).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ColorAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x36B0;

    public ColorAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
