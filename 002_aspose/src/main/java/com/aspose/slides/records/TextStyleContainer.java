/*
 * A style container record, type 11016 with header version 15. It exposes its type-11017 child as
 * a TextRulerAtom and its style-level children as StyleRecord values.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

public class TextStyleContainer extends StyleContainerBase {

    static final int TYPE_ID = 11016;

    public TextStyleContainer() {
        getHeader().setRecordType(TYPE_ID);
        getHeader().setVersion((byte) 15);
    }

    public TextRulerAtom getTextRuler() {
        EscherRecord r = findChildByType(11017);
        // The cast is unchecked, so the child stored under 11017 must be a TextRulerAtom.
        return (TextRulerAtom) r;
    }

    public StyleRecord[] getStyleLevels() {
        List<StyleRecord> list = new List<StyleRecord>();

        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof StyleLevel
                || getChildren().get_Item(i) instanceof TimeNodeContainer) {
                list.addItem((StyleRecord) getChildren().get_Item(i));
            }
        }

        return list.toArray(new StyleRecord[0]);
    }
}
