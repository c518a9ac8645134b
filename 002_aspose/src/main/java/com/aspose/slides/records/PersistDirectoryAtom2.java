package com.aspose.slides.records;

/**
 * The round-trip custom table styles atom of the document container (record type 0x0428).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class PersistDirectoryAtom2 extends EscherRecord
{
    public static final int RECORD_TYPE = 0x0428;

    public PersistDirectoryAtom2()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
