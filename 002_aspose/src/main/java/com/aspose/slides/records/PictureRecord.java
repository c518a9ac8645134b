package com.aspose.slides.records;

/**
 * The round-trip notes master text styles atom of a notes master (record type 0x0427).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class PictureRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0427;

    public PictureRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
