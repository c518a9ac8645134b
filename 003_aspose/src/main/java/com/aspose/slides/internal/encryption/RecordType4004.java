package com.aspose.slides.internal.encryption;

/**
 * A TxCFStyleAtom record (type 0x0FA4) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4004 extends RecordNode {
    public RecordType4004() {
        super(0x0FA4, false);
    }
}
