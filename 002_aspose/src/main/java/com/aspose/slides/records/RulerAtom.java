package com.aspose.slides.records;

/**
 * The envelope flags atom of the 2000 document extension (record type 0x1784).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class RulerAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x1784;

    public RulerAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
