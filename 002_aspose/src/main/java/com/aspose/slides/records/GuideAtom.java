package com.aspose.slides.records;

/**
 * The HTML document information atom of the 2000 document extension (record type 0x177B).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class GuideAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x177B;

    public GuideAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
