package com.aspose.slides.internal.encryption;

/**
 * A TxInteractiveInfoAtom record (type 0x0FDF) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType4063 extends RecordNode {
    public RecordType4063(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FDF);
        getHeader().setVersion((byte) 0);
    }
}
