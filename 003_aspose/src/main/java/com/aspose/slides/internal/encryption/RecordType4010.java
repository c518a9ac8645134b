package com.aspose.slides.internal.encryption;

/**
 * A TextSpecInfoAtom record (type 0x0FAA) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4010 extends RecordNode {
    public RecordType4010(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FAA);
        getHeader().setVersion((byte) 0);
    }
}
