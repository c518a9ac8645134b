package com.aspose.slides.records;

/**
 * The default ruler atom of the document text information (record type 0x0FAB).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class KinsokuAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0FAB;

    public KinsokuAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
