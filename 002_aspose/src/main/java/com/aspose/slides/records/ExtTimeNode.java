package com.aspose.slides.records;

/**
 * The presentation advisor flags atom of the 2000 document extension (record type 0x177A).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ExtTimeNode extends EscherRecord
{
    public static final int RECORD_TYPE = 0x177A;

    public ExtTimeNode()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
