package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB6 (4022) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4022 extends RecordNode {
    public RecordType4022() {
        super(0x0FB6, false);
    }
}
