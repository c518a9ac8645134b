package com.aspose.slides.records;

/**
 * The outline view information container of the document (record type 0x0407).
 * Its children are read and written in file order.
 */
public class FontCollection extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0407;

    public FontCollection()
    {
        super(RECORD_TYPE);
    }
}
