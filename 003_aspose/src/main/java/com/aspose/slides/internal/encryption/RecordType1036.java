package com.aspose.slides.internal.encryption;

/**
 * A PPDrawing record (type 0x040C) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1036 extends RecordNode {
    public RecordType1036() {
        super(0x040C, true);
    }

    /**
     * The drawing container, or null when the record holds none.
     */
    public final RecordType61442 getContainer() {
        return (RecordType61442) findChild(0xF002);
    }
}
