package com.aspose.slides.records;

/**
 * The round-trip animation atom of a slide (record type 0x2B0B).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class LineRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x2B0B;

    public LineRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
