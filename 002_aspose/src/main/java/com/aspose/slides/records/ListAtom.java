package com.aspose.slides.records;

/**
 * The build list container of a slide (record type 0x2B02), holding the chart, diagram and
 * paragraph builds. Its children are read and written in file order.
 */
public class ListAtom extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x2B02;

    public ListAtom()
    {
        super(RECORD_TYPE);
    }
}
