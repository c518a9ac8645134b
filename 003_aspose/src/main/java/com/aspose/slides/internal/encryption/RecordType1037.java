package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x040D (1037) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1037 extends RecordNode {
    public RecordType1037() {
        super(0x040D, false);
    }
}
