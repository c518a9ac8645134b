package com.aspose.slides.internal.encryption;

/**
 * A StyleTextPropAtom record (type 0x0FA1) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4001 extends RecordNode {
    public RecordType4001(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA1);
        getHeader().setVersion((byte) 0);
    }
}
