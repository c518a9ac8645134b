package com.aspose.slides.records;

/**
 * The text defaults atom of the 2002 document extension (record type 0x0FB4).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class PlaceholderAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FB4;

    public PlaceholderAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
