package com.aspose.slides.records;

/**
 * The linked slide atom of the 2002 slide extension (record type 0x2EE7).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class TimeNode extends EscherRecord
{
    public static final int RECORD_TYPE = 0x2EE7;

    public TimeNode()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
