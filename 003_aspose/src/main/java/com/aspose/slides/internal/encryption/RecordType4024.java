package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB8 (4024) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4024 extends RecordNode {
    public RecordType4024() {
        super(0x0FB8, false);
    }
}
