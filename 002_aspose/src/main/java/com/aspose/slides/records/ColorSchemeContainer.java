/*
 * Container record whose one expected child is the type-1021 record, typed as ShapeRecord2.
 * addDefaultColorScheme appends one built from preset 1 with version and instance set to zero, and
 * getColorScheme finds it again by that type.
 */
package com.aspose.slides.records;

public class ColorSchemeContainer extends ContainerRecord
{
    ColorSchemeContainer()
    {
        this.getHeader().setType(COLOR_SCHEME_TYPE);
    }

    void addDefaultColorScheme()
    {
        ShapeRecord2 sr = new ShapeRecord2();
        sr.applyPreset(1);
        sr.getHeader().setVersion((byte) 0);
        sr.getHeader().setInstance((short)0);
        getChildren().addItem(sr);
    }

    static final int COLOR_SCHEME_TYPE = 1043;

    public ShapeRecord2 getColorScheme()
    {
        return (ShapeRecord2) findChildByType(1021);
    }

    /**
     * Pairs of record type and instance; Integer.MAX_VALUE accepts any instance of type 1021.
     */
    private static final int[] CHILD_TYPES = new int[]{
            1021, Integer.MAX_VALUE,
    };
        @Override
        protected int[] getChildSortKeys()
        {
        return CHILD_TYPES;
        }

}
