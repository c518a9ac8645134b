package com.aspose.slides.internal.encryption;

/**
 * A MasterTextPropAtom record (type 0x0FA2) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4002 extends RecordNode {
    public RecordType4002(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FA2);
        getHeader().setVersion((byte) 0);
    }
}
