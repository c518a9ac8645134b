package com.aspose.slides.records;

/**
 * The picture store container of the drawing group (record type 0xF001); its children are the
 * picture store entries, and the instance gives their number. Its children are read and written in
 * file order.
 */
public class BlipStoreContainer extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF001;

    public BlipStoreContainer()
    {
        super(RECORD_TYPE);
    }
}
