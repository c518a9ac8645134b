package com.aspose.slides.internal.encryption;

/**
 * A TextBytesAtom record (type 0x0FA8) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4008 extends RecordNode {
    public RecordType4008(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA8);
        getHeader().setVersion((byte) 0);
    }
}
