package com.aspose.slides.records;

/**
 * The round-trip drawing text styles atom of a main master (record type 0x0423).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class GeometryRecord extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0423;

    public GeometryRecord()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
