package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FF9 (4089) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4089 extends RecordNode {
    public RecordType4089(RecordContext context) {
        super(context);
        getHeader().setRecordType(0x0FF9);
        getHeader().setVersion((byte) 0);
    }
}
