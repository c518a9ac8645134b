package com.aspose.slides.internal.encryption;

/**
 * A TextRulerAtom record (type 0x0FA6) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4006 extends RecordNode {
    public RecordType4006(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA6);
        getHeader().setVersion((byte) 0);
    }
}
