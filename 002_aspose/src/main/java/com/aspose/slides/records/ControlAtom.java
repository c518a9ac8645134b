package com.aspose.slides.records;

/**
 * The slide flags atom of the 2002 slide extension (record type 0x2EEA).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ControlAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x2EEA;

    public ControlAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
