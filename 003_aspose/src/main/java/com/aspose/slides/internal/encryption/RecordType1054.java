package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x041E (1054) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1054 extends RecordNode {
    public RecordType1054() {
        super(0x041E, false);
    }
}
