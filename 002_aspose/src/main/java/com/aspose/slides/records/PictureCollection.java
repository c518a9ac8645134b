package com.aspose.slides.records;

/**
 * The slide sorter view information container of the document (record type 0x0408).
 * Its children are read and written in file order.
 */
public class PictureCollection extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0408;

    public PictureCollection()
    {
        super(RECORD_TYPE);
    }
}
