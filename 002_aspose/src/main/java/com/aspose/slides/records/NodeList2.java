package com.aspose.slides.records;

/**
 * Base of the time property lists (record type 0xF13D): a container of time variants, each
 * keyed by its instance, which a subclass keeps in order through getChildSortKeys.
 */
public abstract class NodeList2 extends ContainerRecord
{
    public static final int RECORD_TYPE = 0xF13D;

    protected NodeList2()
    {
        super(RECORD_TYPE);
    }
}
