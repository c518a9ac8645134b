package com.aspose.slides.internal.encryption;

/**
 * The drawing group container (record type 0xF000): the drawing group atom, the blip store and
 * the default shape properties of the document's drawings.
 */
public class DrawingGroupContainer extends RecordList {
    public DrawingGroupContainer() {
        super(0xF000);
    }

    /**
     * The blip store, or null when the document has no pictures.
     */
    public final BlipStore getBlipStore() {
        return (BlipStore) findChild(0xF001);
    }

    /**
     * The drawing group atom, or null when it is missing.
     */
    public final DrawingGroupAtom getDrawingGroupAtom() {
        return (DrawingGroupAtom) findChild(0xF006);
    }
}
