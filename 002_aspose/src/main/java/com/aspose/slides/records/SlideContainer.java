/*
 * A slide container record. Typed accessors read its children, and getSlideInfo can also create
 * its SlideInfo child when that child is missing. Singular accessors search by record type and
 * return null on a miss or on a child of another class. Array accessors filter the whole child
 * list by Java class and keep child order. The only state beyond the inherited children is the
 * cached SlideInfo.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.lang.TypeConverter;

public class SlideContainer extends ContainerRecord2 {
    /**
     * Set by the first getSlideInfo call that finds or creates a child, and reused after that.
     * Nothing here refreshes it if the child list later changes.
     */
    private SlideInfo slideInfo;

    // Allowed child records as (record type, instance) pairs.
    private static final int[] CHILD_TYPES = new int[]{
        4013, Integer.MAX_VALUE,
        2040, Integer.MAX_VALUE,
        4016, Integer.MAX_VALUE,
        4040, 2,
        4068, Integer.MAX_VALUE,
        6010, Integer.MAX_VALUE,
        6021, Integer.MAX_VALUE,
        6020, Integer.MAX_VALUE,
        6011, Integer.MAX_VALUE,
        6013, Integer.MAX_VALUE,
        6014, Integer.MAX_VALUE,
        4014, Integer.MAX_VALUE,
    };

    /**
     * Uses List.toArray instead of the copy loop of the other array accessors. The result holds
     * the matches in child order.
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

    public SlideInfo getSlideInfo() {
        if (slideInfo != null) {
            return slideInfo;
        }
        slideInfo = TypeConverter.tryCast(findChildByType(TypeConverter.toInt(2040, 9)), SlideInfo.class);
        // Create the child when it is missing and creation is allowed.
        if (slideInfo == null && getActive()) {
            slideInfo = new SlideInfo();
            insertChild(slideInfo);
        }
        // When getActive() is false and no SlideInfo exists, this is null and nothing is cached,
        // so a later call searches again.
        return slideInfo;
    }

    public DrawingAtom getDrawingAtom() {
        EscherRecord r = findChildByType(4016);
        return r instanceof DrawingAtom ? (DrawingAtom) r : null;
    }

    /**
     * Type 4040 appears in CHILD_TYPES paired with instance 2, but this lookup passes only the
     * type.
     */
    public HeaderInfo getHeaderInfo() {
        EscherRecord r = findChildByType(4040);
        return r instanceof HeaderInfo ? (HeaderInfo) r : null;
    }

    /**
     * Collects children by class only. The result is a new array, so changing it does not alter
     * the container's children.
     */
    public LinkGroup[] getPictureList() {
        List<LinkGroup> list = new List<LinkGroup>();
        for (int i = 0; i < getChildren().size(); i++) {
            LinkGroup typ = getChildren().get_Item(i) instanceof LinkGroup ? (LinkGroup) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        LinkGroup[] arr = new LinkGroup[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    public ExtTimeNode getExtTimeNode() {
        EscherRecord r = findChildByType(6010);
        return r instanceof ExtTimeNode ? (ExtTimeNode) r : null;
    }

    public TextRunAtom getTextRun() {
        EscherRecord r = findChildByType(6021);
        return r instanceof TextRunAtom ? (TextRunAtom) r : null;
    }

    public RulerAtom getRulerAtom() {
        EscherRecord r = findChildByType(6020);
        return r instanceof RulerAtom ? (RulerAtom) r : null;
    }

    public GuideAtom getGuideAtom() {
        EscherRecord r = findChildByType(6011);
        return r instanceof GuideAtom ? (GuideAtom) r : null;
    }

    public BinaryTagAtom getBinaryTag() {
        EscherRecord r = findChildByType(6013);
        return r instanceof BinaryTagAtom ? (BinaryTagAtom) r : null;
    }

    /**
     * Same filtering as getPictureList, applied to ChildShape2 children.
     */
    public ChildShape2[] getChildShapes() {
        List<ChildShape2> list = new List<ChildShape2>();
        for (int i = 0; i < getChildren().size(); i++) {
            ChildShape2 typ = getChildren().get_Item(i) instanceof ChildShape2 ? (ChildShape2) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        ChildShape2[] arr = new ChildShape2[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    public OlePropertyList getColorScheme() {
        EscherRecord r = findChildByType(4014);
        return r instanceof OlePropertyList ? (OlePropertyList) r : null;
    }

    /**
     * Returns the shared static array itself, and its pair order is what the base class receives.
     */
    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }
}
