/*
 * Container record whose children are a SlideFlagsAtom, a ShapeRecord2 and ZoomAtom entries.
 * addDefaultChildren fills a fresh container with one of each, plus a second ZoomAtom, using
 * presets 0 and 1 for the two ZoomAtoms. The getters find those children again by record type or
 * by class.
 */
package com.aspose.slides.records;

public class SlideInfoContainer extends ContainerRecord
{
    static final int recordType = 0x3FA;
    SlideInfoContainer()
    {
        super();
        getHeader().setRecordType(SlideInfoContainer.recordType);
    }


    /**
     * Children are added in the order flags atom, shape record, then the two zoom atoms, each with
     * header version 0.
     */
    void addDefaultChildren()
    {
        SlideFlagsAtom slideFlagsAtom = new SlideFlagsAtom();
        slideFlagsAtom.setDefaults();
        slideFlagsAtom.getHeader().setVersion((byte)0);
        slideFlagsAtom.getHeader().setInstance((short)0);
        getChildren().addItem(slideFlagsAtom);
        ShapeRecord2 shapeRecord2 = new ShapeRecord2();
        shapeRecord2.applyPreset(0);
        shapeRecord2.getHeader().setVersion((byte)0);
        shapeRecord2.getHeader().setInstance((short)0);
        getChildren().addItem(shapeRecord2);
        ZoomAtom zoomAtom = new ZoomAtom();
        zoomAtom.setPreset(0);
        zoomAtom.getHeader().setVersion((byte)0);
        getChildren().addItem(zoomAtom);
        ZoomAtom zoomAtom2 = new ZoomAtom();
        zoomAtom2.setPreset(1);
        zoomAtom2.getHeader().setVersion((byte)0);
        getChildren().addItem(zoomAtom2);
    }

    public SlideFlagsAtom getFlagsAtom()
    {
        return (SlideFlagsAtom)findChildByType(SlideFlagsAtom.recordType);
    }

    public ShapeRecord2 getSecondChild()
    {
        // The cast assumes the child stored under type 1021 is a ShapeRecord2; 1021 also appears
        // in childTypes.
        return (ShapeRecord2)findChildByType(1021);
    }

    /**
     * Collects every ZoomAtom child in child order and returns an empty array, not null, when
     * there is none.
     */
    public ZoomAtom[] getEntries()
    {
        com.aspose.slides.Collections.Generic.List<ZoomAtom> list = new com.aspose.slides.Collections.Generic.List<ZoomAtom>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            ZoomAtom zoomAtom = getChildren().get_Item(i) instanceof ZoomAtom ? (ZoomAtom)getChildren().get_Item(i) : null;
            if (zoomAtom != null)
                list.addItem(zoomAtom);
        }
        return list.toArray(new ZoomAtom[0]);
    }

    /**
     * Entries alternate a record type with a second value, Integer.MAX_VALUE for the first two
     * types. getChildSortKeys returns this shared static array itself, so callers must not modify
     * it.
     */
    private static final int[] childTypes = new int[] {SlideFlagsAtom.recordType,
                    Integer.MAX_VALUE,
                    1021,
                    Integer.MAX_VALUE,
                    1019,
                    7};

    @Override
    protected int[] getChildSortKeys()
    {
        return childTypes;
    }
}
