package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x040F (1039) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1039 extends RecordNode {
    public RecordType1039() {
        super(0x040F, false);
    }
}
