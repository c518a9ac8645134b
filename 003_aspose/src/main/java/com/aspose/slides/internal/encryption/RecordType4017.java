package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB1 (4017) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4017 extends RecordNode {
    public RecordType4017() {
        super(0x0FB1, false);
    }
}
