package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0415 (1045) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1045 extends RecordNode {
    public RecordType1045() {
        super(0x0415, false);
    }
}
