package com.aspose.slides.records;

/**
 * The level information atom of a paragraph build level (record type 0x2B0A).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class StyleLevel extends EscherRecord implements StyleRecord
{
    public static final int RECORD_TYPE = 0x2B0A;

    public StyleLevel()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
