package com.aspose.slides.internal.encryption;

/**
 * A DefaultRulerAtom record (type 0x0FAB) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4011 extends RecordNode {
    public RecordType4011() {
        super(0x0FAB, false);
    }
}
