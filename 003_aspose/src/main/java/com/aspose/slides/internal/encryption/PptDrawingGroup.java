package com.aspose.slides.internal.encryption;

/**
 * The document's drawing group (record type 0x040B): the container that wraps the drawing group
 * container (type 0xF000) shared by all drawings of the document.
 */
public class PptDrawingGroup extends RecordNode {
    public PptDrawingGroup() {
        super(0x040B, true);
    }

    /**
     * The drawing group container (type 0xF000), or null when the record has none.
     */
    public final DrawingGroupContainer getContainer() {
        return (DrawingGroupContainer) findChild(0xF000);
    }
}
