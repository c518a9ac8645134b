package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x03FE (1022) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1022 extends RecordNode {
    public RecordType1022() {
        super(0x03FE, false);
    }
}
