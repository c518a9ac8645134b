package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x03FB (1019) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1019 extends RecordNode {
    public RecordType1019() {
        super(0x03FB, false);
    }
}
