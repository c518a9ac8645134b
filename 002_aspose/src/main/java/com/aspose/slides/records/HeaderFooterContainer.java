package com.aspose.slides.records;

/**
 * The most recently used colors atom of the drawing group (record type 0xF11A); the instance gives
 * the number of colors. The body is kept as read, byte for byte, and written back unchanged.
 */
public class HeaderFooterContainer extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF11A;

    public HeaderFooterContainer()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
