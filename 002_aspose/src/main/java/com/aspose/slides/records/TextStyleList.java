package com.aspose.slides.records;

/**
 * The headers and footers container of a document, slide or notes page (record type 0x0FD9): a
 * headers-footers atom and the user date, header and footer strings. The instance tells slides (3)
 * from notes (4). Its children are read and written in file order.
 */
public class TextStyleList extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0FD9;

    public TextStyleList()
    {
        super(RECORD_TYPE);
    }
}
