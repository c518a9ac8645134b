package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x041D (1053) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1053 extends RecordNode {
    public RecordType1053() {
        super(0x041D, false);
    }
}
