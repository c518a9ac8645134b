package com.aspose.slides.records;

/**
 * Client data of a shape on a slide (record type 0xF011): a container of the presentation
 * records that belong to the shape, such as its placeholder and interactive information.
 */
public class EmfPlusObjectTable extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF011;

    public EmfPlusObjectTable()
    {
        super(RECORD_TYPE);
    }
}
