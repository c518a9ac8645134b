/*
 * A container record with typed access to its children. Single children are found by record type
 * and returned only when they are of the expected class, otherwise null. Repeated children are
 * collected by class into new arrays that keep child order. Its only field is CHILD_TYPES, which
 * gives getChildSortKeys the allowed children.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

public class TextContainer extends ContainerRecord2 {

    // Allowed child records as (record type, instance) pairs.
    private static final int[] CHILD_TYPES =
        new int[]{4018, Integer.MAX_VALUE, 12000, Integer.MAX_VALUE, 12007, Integer.MAX_VALUE,
            12006, Integer.MAX_VALUE, 12010, Integer.MAX_VALUE, 12011, Integer.MAX_VALUE, 11008, Integer.MAX_VALUE,
            61764, 1, 11010, Integer.MAX_VALUE};

    /**
     * A ShapeRecord child is included whatever its record type, since only the class is tested.
     */
    public ShapeRecord[] getChildShapes() {
        List<ShapeRecord> list = new List<ShapeRecord>();
        for (int i = 0; i < getChildren().size(); i++) {
            ShapeRecord shape = getChildren().get_Item(i) instanceof ShapeRecord ? (ShapeRecord) getChildren().get_Item(i) : null;
            if (shape != null) {
                list.addItem(shape);
            }
        }
        ShapeRecord[] arr = new ShapeRecord[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    /**
     * Same filter for CommentContainer. List.toArray builds the array in one step instead of the
     * copy loop used above.
     */
    public CommentContainer[] getSlideRecords() {
        List<CommentContainer> list = new List<CommentContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            CommentContainer typ =
                getChildren().get_Item(i) instanceof CommentContainer ? (CommentContainer) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }
        return list.toArray(new CommentContainer[0]);
    }

    public TimeNode getTimeNode() {
        EscherRecord r = findChildByType(12007);
        return r instanceof TimeNode ? (TimeNode) r : null;
    }

    /**
     * Returns a zero-length array, not null, when no ShapeGroup2 child exists, because the array
     * is sized from the list count.
     */
    public ShapeGroup2[] getShapeGroups() {
        List<ShapeGroup2> list = new List<ShapeGroup2>();
        for (int i = 0; i < getChildren().size(); i++) {
            ShapeGroup2 typ = getChildren().get_Item(i) instanceof ShapeGroup2 ? (ShapeGroup2) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        ShapeGroup2[] arr = new ShapeGroup2[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    public ControlAtom getControlAtom() {
        EscherRecord r = findChildByType(12010);
        return r instanceof ControlAtom ? (ControlAtom) r : null;
    }

    public DateRecord getProgTag() {
        EscherRecord r = findChildByType(12011);
        return r instanceof DateRecord ? (DateRecord) r : null;
    }

    public TimestampAtom getLayoutAtom() {
        EscherRecord r = findChildByType(11008);
        return r instanceof TimestampAtom ? (TimestampAtom) r : null;
    }

    /**
     * 61764 is the one entry in CHILD_TYPES paired with instance 1 rather than Integer.MAX_VALUE,
     * yet this lookup passes the type only.
     */
    public TimeNodeContainer getStyleAtom() {
        EscherRecord r = findChildByType(61764);
        return r instanceof TimeNodeContainer ? (TimeNodeContainer) r : null;
    }

    public ListAtom getListAtom() {
        EscherRecord r = findChildByType(11010);
        return r instanceof ListAtom ? (ListAtom) r : null;
    }

    /**
     * Returns the static array itself, shared by every instance.
     */
    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }
}
