package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;

/**
 * A GroupShapeContainer record (type 0xF003) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61443 extends RecordNode {
    public RecordType61443() {
        super(0xF003, true);
    }

    /**
     * The shape and group containers of the group, the group's own shape container first.
     */
    public final List<Record> getChildRecords() {
        return getChildren();
    }

    /**
     * The shape atom of the group's own shape container (the first child), or null when the
     * group has none yet.
     */
    public final ShapeFlagsAtom getShapeFlags() {
        if (getChildren().size() == 0 || !(getChildren().get_Item(0) instanceof ShapeProperties)) {
            return null;
        }
        return ((ShapeProperties) getChildren().get_Item(0)).getShapeFlags();
    }
}
