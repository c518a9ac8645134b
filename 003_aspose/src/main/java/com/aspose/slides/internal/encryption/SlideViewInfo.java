package com.aspose.slides.internal.encryption;

/**
 * The settings of the slide or the notes view (SlideViewInfo container, type 0x03FA) as the record
 * factory creates it: header instance 0 for the slide view, 1 for the notes view. It holds the
 * view atom and the guides.
 */
public class SlideViewInfo extends RecordNode {
    public SlideViewInfo() {
        super(0x03FA, true);
    }

    /**
     * The view atom (type 0x03FE), or null when the container has none.
     */
    public final RecordType1022 getAtom() {
        return (RecordType1022) findChild(0x03FE);
    }
}
