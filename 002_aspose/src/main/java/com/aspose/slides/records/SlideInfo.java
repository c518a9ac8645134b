package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

/**
 * The picture collection container of the 2000 document extension (record type 0x07F8), holding
 * the pictures used for bullets. Its children are read and written in file order.
 */
public class SlideInfo extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x07F8;

    public SlideInfo()
    {
        super(RECORD_TYPE);
    }

}
