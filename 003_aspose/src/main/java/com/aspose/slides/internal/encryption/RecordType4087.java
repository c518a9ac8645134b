package com.aspose.slides.internal.encryption;

/**
 * A DateTimeMCAtom record (type 0x0FF7) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4087 extends RecordNode {
    public RecordType4087(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FF7);
        getHeader().setVersion((byte) 0);
    }
}
