package com.aspose.slides.internal.encryption;

/**
 * An ExLinkAtom record (type 0x0FD1) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType4049 extends RecordNode {
    public RecordType4049() {
        super(0x0FD1, false);
    }
}
