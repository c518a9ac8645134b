package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.StyleLevelList;

/**
 * The style records a shape of a binary presentation keeps with its text (the records of its
 * client text box): the text master style atom that gives the shape's text its own style levels.
 * The first such atom counts.
 */
public final class StyleContainer {
    private StyleLevelList textStyleAtom;

    public StyleContainer(IGenericList<Record> records) {
        for (int i = 0; i < records.size(); i++) {
            if (records.get_Item(i) instanceof StyleLevelList) {
                textStyleAtom = (StyleLevelList) records.get_Item(i);
                return;
            }
        }
    }

    /**
     * The text master style atom (record type 0x0FA3) among the records, or null when there is
     * none.
     */
    public StyleLevelList getTextStyleAtom() {
        return textStyleAtom;
    }
}
