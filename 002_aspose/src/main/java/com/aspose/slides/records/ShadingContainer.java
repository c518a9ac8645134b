/*
 * Type-1044 container meant to hold a ShadingRecord child. addDefaultShading appends one set to
 * its defaults by reset, with version and instance zeroed, and getShading finds it again by type
 * 1045.
 */
package com.aspose.slides.records;

public class ShadingContainer extends ContainerRecord
{
    ShadingContainer()
    {
        getHeader().setType(SHADING_CONTAINER_TYPE);
    }

    void addDefaultShading()
    {
        ShadingRecord sr = new ShadingRecord();
        sr.reset();
        sr.getHeader().setVersion((byte) 0);
        sr.getHeader().setInstance((short)0);
        getChildren().addItem(sr);
    }

    static final int SHADING_CONTAINER_TYPE = 1044;

    public ShadingRecord getShading()
    {
        return (ShadingRecord) findChildByType(ShadingRecord.SHADING_TYPE);
    }

    /**
     * One pair of type and instance, where Integer.MAX_VALUE accepts any instance.
     */
    private static final int[] CHILD_TYPES = new int[]{
            ShadingRecord.SHADING_TYPE, Integer.MAX_VALUE,
    };
        @Override
        protected int[] getChildSortKeys()
        {
        return CHILD_TYPES;
        }
}
