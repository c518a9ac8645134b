package com.aspose.slides.records;

/**
 * The shape path list atom of a shape (record type 0xF118).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ClientAnchor extends EscherRecord
{
    public static final int RECORD_TYPE = 0xF118;

    public ClientAnchor()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
