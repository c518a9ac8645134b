package com.aspose.slides.internal.encryption;

/**
 * A TxPFStyleAtom record (type 0x0FA5) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class TitleLayout extends RecordNode {
    public TitleLayout() {
        super(0x0FA5, false);
    }
}
