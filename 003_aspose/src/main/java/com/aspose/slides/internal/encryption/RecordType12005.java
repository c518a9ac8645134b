package com.aspose.slides.internal.encryption;

/**
 * A Comment2000SummaryAtom record (type 0x2EE5) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType12005 extends RecordNode {
    public RecordType12005() {
        super(0x2EE5, false);
    }
}
