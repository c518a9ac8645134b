package com.aspose.slides.internal.encryption;

/**
 * A SlideNumberMCAtom record (type 0x0FD8) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4056 extends RecordNode {
    public RecordType4056(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FD8);
        getHeader().setVersion((byte) 0);
    }
}
