package com.aspose.slides.records;

/**
 * The handout container (record type 0x0FC9).
 * Its children are read and written in file order.
 */
public class MainMasterRecord extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x0FC9;

    public MainMasterRecord()
    {
        super(RECORD_TYPE);
    }
}
