package com.aspose.slides.records;

/**
 * The print options atom of the document container (record type 0x1770).
 * The body is kept as read, byte for byte, and written back unchanged.
 */
public class PictureCollectionContainer extends EscherRecord
{
    public static final int RECORD_TYPE = 0x1770;

    public PictureCollectionContainer()
    {
        super(RECORD_TYPE, (byte) 0);
    }
}
