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
}
