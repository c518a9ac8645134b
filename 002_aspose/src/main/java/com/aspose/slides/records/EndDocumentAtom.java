package com.aspose.slides.records;

/**
 * The end-of-document atom (record type 0x03EA), the empty last child of the document container.
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class EndDocumentAtom extends EscherRecord
{
    public static final int RECORD_TYPE = 0x03EA;

    public EndDocumentAtom()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
