package com.aspose.slides.records;

/**
 * The HTML publish information container of the 2000 document extension (record type 0x177D).
 * Its children are read and written in file order.
 */
public class BinaryTagAtom extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x177D;

    public BinaryTagAtom()
    {
        super(RECORD_TYPE);
    }
}
