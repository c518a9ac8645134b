package com.aspose.slides.internal.encryption;

import com.aspose.slides.Collections.Generic.List;

/**
 * The slide list container (record type 0x0FF0) of the document: instance 0 lists the slides, 1
 * the main masters and 2 the notes. Each entry is a slide persist atom followed by the text
 * records of the slide's placeholders.
 */
public class SlideListRecord extends RecordList {
    public SlideListRecord() {
        super(0x0FF0);
    }

    /**
     * The slide persist atoms of the list, in order.
     */
    public final List<SlidePersistAtom> getPersistAtoms() {
        List<SlidePersistAtom> atoms = new List<SlidePersistAtom>();
        for (int i = 0; i < getChildren().size(); i++) {
            if (getChildren().get_Item(i) instanceof SlidePersistAtom) {
                atoms.addItem((SlidePersistAtom) getChildren().get_Item(i));
            }
        }
        return atoms;
    }

    /**
     * The records that follow the slide persist atom of the given persist identifier up to the
     * next atom (the text records of the slide's placeholders); null when no atom has that
     * identifier.
     */
    public final List<Record> findRecords(long persistId) {
        List<Record> found = null;
        for (int i = 0; i < getChildren().size(); i++) {
            Record child = getChildren().get_Item(i);
            if (child instanceof SlidePersistAtom) {
                if (found != null) {
                    break;
                }
                if (((SlidePersistAtom) child).getId() == (persistId & 0xFFFFFFFFL)) {
                    found = new List<Record>();
                }
            } else if (found != null) {
                found.addItem(child);
            }
        }
        return found;
    }
}
