package com.aspose.slides.internal.encryption;

/**
 * A GenericDateMCAtom record (type 0x0FF8) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4088 extends RecordNode {
    public RecordType4088(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FF8);
        getHeader().setVersion((byte) 0);
    }
}
