package com.aspose.slides.internal.encryption;

/**
 * A SlidePersistAtom record (type 0x03F3) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1011 extends RecordNode {
    public RecordType1011(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x03F3);
        getHeader().setVersion((byte) 0);
    }
}
