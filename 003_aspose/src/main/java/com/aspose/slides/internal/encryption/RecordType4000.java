package com.aspose.slides.internal.encryption;

/**
 * A TextCharsAtom record (type 0x0FA0) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4000 extends RecordNode {
    public RecordType4000(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA0);
        getHeader().setVersion((byte) 0);
    }
}
