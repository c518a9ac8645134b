package com.aspose.slides.internal.encryption;

/**
 * A TextBookmarkAtom record (type 0x0FA7) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4007 extends RecordNode {
    public RecordType4007(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA7);
        getHeader().setVersion((byte) 0);
    }
}
