package com.aspose.slides.records;

/**
 * A round-trip header and footer placeholder atom of a main master (record type 0x041E).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class DataSourceTypeHolder extends EscherRecord
{
    public static final int RECORD_TYPE = 0x041E;

    public DataSourceTypeHolder()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
