/*
 * Type-1008 shape collection. Its CHILD_TYPES table lists the children as type-and-instance pairs
 * and is returned as the child sort keys. getImage returns the result of getFormat(true) cast to
 * SlideInfoAtom, and getPictureRecord finds the type-1063 child.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.lang.Operators;

public class ImageContainer extends ShapeCollection {
    public static final int IMAGE_TYPE = 1008;
    public ImageContainer()
    {
        getHeader().setType(Operators.convert(IMAGE_TYPE, 9));
    }

    boolean enabled = true;

    // Pairs of (record type, instance); Integer.MAX_VALUE matches any instance
    private static final int[] CHILD_TYPES = new int[]{
            1009, Integer.MAX_VALUE,
            1036, Integer.MAX_VALUE,
            2032, 1,
            4026, 3,
            5000, Integer.MAX_VALUE,
            1038, Integer.MAX_VALUE,
            1039, Integer.MAX_VALUE,
            1063, Integer.MAX_VALUE,
    };

    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }

    public SlideInfoAtom getImage()
    {
        // The cast throws when getFormat returns a record of another class.
        return (SlideInfoAtom) getFormat(true);
    }

    public PictureRecord getPictureRecord()
    {
        // Returns null when no type-1063 child is present.
        return (PictureRecord)findChildByType(Operators.convert(1063, 9));
    }
}
