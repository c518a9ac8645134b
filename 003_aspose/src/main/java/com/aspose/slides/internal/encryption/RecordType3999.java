package com.aspose.slides.internal.encryption;

/**
 * A TextHeaderAtom record (type 0x0F9F) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType3999 extends RecordNode {
    public RecordType3999(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0F9F);
        getHeader().setVersion((byte) 0);
    }
}
