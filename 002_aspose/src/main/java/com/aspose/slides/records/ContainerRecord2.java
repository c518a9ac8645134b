package com.aspose.slides.records;

/**
 * The data of a named extension tag (record type 0x138B): a container whose children a
 * subclass lists in getChildSortKeys, so that insertChild keeps them in file order.
 */
public abstract class ContainerRecord2 extends ContainerRecord
{
    public static final int RECORD_TYPE = 0x138B;

    protected ContainerRecord2()
    {
        super(RECORD_TYPE);
    }

    /**
     * The string child (record type 0x0FBA) with the given instance, or null.
     */
    protected StringRecord getStringByInstance(short instance)
    {
        return findChildByInstance(instance);
    }
}
