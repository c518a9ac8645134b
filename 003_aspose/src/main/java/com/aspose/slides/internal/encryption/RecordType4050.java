package com.aspose.slides.internal.encryption;

/**
 * A SrKinsokuAtom record (type 0x0FD2) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4050 extends RecordNode {
    public RecordType4050() {
        super(0x0FD2, false);
    }
}
