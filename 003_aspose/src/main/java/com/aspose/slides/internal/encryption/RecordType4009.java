package com.aspose.slides.internal.encryption;

/**
 * A TxSIStyleAtom record (type 0x0FA9) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4009 extends RecordNode {
    public RecordType4009() {
        super(0x0FA9, false);
    }
}
