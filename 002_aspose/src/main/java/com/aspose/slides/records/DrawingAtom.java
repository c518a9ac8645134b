package com.aspose.slides.records;

/**
 * The text defaults atom of the 2000 document extension (record type 0x0FB0).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class DrawingAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FB0;

    public DrawingAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
