package com.aspose.slides.records;

/**
 * A difference tree container of the 2002 document extension (record type 0x2EEC).
 * Its children are read and written in file order.
 */
public class SoundRecord extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x2EEC;

    public SoundRecord()
    {
        super(RECORD_TYPE);
    }
}
