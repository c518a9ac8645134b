package com.aspose.slides.internal.encryption;

/**
 * A FooterMCAtom record (type 0x0FFA) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType4090 extends RecordNode {
    public RecordType4090(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FFA);
        getHeader().setVersion((byte) 0);
    }
}
