package com.aspose.slides.records;

/**
 * A linked shape atom of the 2002 slide extension (record type 0x2EE6).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ShapeGroup2 extends EscherRecord
{
    public static final int RECORD_TYPE = 0x2EE6;

    public ShapeGroup2()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
