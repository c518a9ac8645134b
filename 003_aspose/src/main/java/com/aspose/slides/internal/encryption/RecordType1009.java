package com.aspose.slides.internal.encryption;

/**
 * A NotesAtom record (type 0x03F1) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType1009 extends RecordNode {
    public RecordType1009() {
        super(0x03F1, false);
    }
}
