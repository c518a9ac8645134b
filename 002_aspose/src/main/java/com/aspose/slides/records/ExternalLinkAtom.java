package com.aspose.slides.records;

/**
 * The photo album information atom of the 2002 document extension (record type 0x36B2).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class ExternalLinkAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x36B2;

    public ExternalLinkAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
