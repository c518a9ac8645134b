package com.aspose.slides.records;

/**
 * The text master style atom of the 2000 extension (record type 0x0FAD); the instance gives the
 * text type. The body is kept as read, byte for byte, and written back unchanged.
 */
public class ShapeAtomB extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FAD;

    public ShapeAtomB()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
