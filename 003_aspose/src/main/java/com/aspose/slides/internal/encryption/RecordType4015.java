package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FAF (4015) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4015 extends RecordNode {
    public RecordType4015() {
        super(0x0FAF, false);
    }
}
