package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x1784 (6020) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType6020 extends RecordNode {
    public RecordType6020() {
        super(0x1784, false);
    }
}
