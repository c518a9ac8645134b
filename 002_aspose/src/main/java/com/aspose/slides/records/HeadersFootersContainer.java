package com.aspose.slides.records;

/**
 * The summary container of the document (record type 0x0402), holding the bookmark entities.
 * Its children are read and written in file order.
 */
public class HeadersFootersContainer extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0402;

    public HeadersFootersContainer()
    {
        super(RECORD_TYPE);
    }
}
