package com.aspose.slides.records;

/**
 * The routing slip atom of the document container (record type 0x0406).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class SlideShowInfoAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0406;

    public SlideShowInfoAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
