package com.aspose.slides.records;

/**
 * The text master style atom of the 2002 extension (record type 0x0FB2); the instance gives the
 * text type. The body is kept as read, byte for byte, and written back unchanged.
 */
public class ShapeRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FB2;

    public ShapeRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
