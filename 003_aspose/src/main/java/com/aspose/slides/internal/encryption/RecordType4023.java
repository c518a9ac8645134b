package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB7 (4023) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4023 extends RecordNode {
    public RecordType4023() {
        super(0x0FB7, false);
    }
}
