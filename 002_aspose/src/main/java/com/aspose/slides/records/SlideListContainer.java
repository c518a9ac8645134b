/*
 * A container whose only accessor gathers its ShapeAtomB children, in child order, into a new
 * array. CHILD_TYPES allows a single record type, 4013.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

public class SlideListContainer extends ContainerRecord2 {

    private static final int[] CHILD_TYPES =
        new int[]{4013, Integer.MAX_VALUE,};

    /**
     * Matching is by class, not by record type, so the scan checks every child.
     */
    public ShapeAtomB[] getShapeRecords() {
        List<ShapeAtomB> list = new List<ShapeAtomB>();
        for (int i = 0; i < getChildren().size(); i++) {
            ShapeAtomB typ = getChildren().get_Item(i) instanceof ShapeAtomB ? (ShapeAtomB) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        return list.toArray(new ShapeAtomB[0]);

    }

    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }
}
