package com.aspose.slides.internal.encryption;

/**
 * A PPDrawing record (type 0x040C) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1036 extends RecordNode {
    public RecordType1036() {
        super(0x040C, true);
    }
}
