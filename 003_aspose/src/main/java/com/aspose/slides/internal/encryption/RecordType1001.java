package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x03E9 (1001) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1001 extends RecordNode {
    public RecordType1001() {
        super(0x03E9, false);
    }
}
