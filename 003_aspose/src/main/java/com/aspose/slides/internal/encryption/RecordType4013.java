package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FAD (4013) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4013 extends RecordNode {
    public RecordType4013() {
        super(0x0FAD, false);
    }
}
