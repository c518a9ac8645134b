package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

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

    /**
     * The number of picture store entries, as the instance of the header gives it.
     */
    public short getCount()
    {
        return getHeader().getInstance();
    }

    /**
     * The picture store entries, in file order.
     */
    public List<EscherRecord> getEntries()
    {
        return getChildren();
    }
}
