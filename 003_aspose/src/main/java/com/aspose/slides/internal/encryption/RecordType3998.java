package com.aspose.slides.internal.encryption;

/**
 * An OutlineTextRefAtom record (type 0x0F9E) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType3998 extends RecordNode {
    public RecordType3998(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0F9E);
        getHeader().setVersion((byte) 0);
    }
}
