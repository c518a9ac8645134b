package com.aspose.slides.internal.encryption;

/**
 * A RTFDateTimeMCAtom record (type 0x1015) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class CategoryHelper extends RecordNode {
    public CategoryHelper(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x1015);
        getHeader().setVersion((byte) 0);
    }
}
