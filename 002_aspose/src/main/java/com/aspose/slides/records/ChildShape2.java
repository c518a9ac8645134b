package com.aspose.slides.records;

/**
 * A broadcast document information container of the 2000 document extension (record type 0x177E).
 * Its children are read and written in file order.
 */
public class ChildShape2 extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x177E;

    public ChildShape2()
    {
        super(RECORD_TYPE);
    }
}
