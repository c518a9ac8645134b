package com.aspose.slides.records;

/**
 * The slide list table container of the 2002 document extension (record type 0x2EF1).
 * Its children are read and written in file order.
 */
public class HeaderAtom extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x2EF1;

    public HeaderAtom()
    {
        super(RECORD_TYPE);
    }
}
