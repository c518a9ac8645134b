package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0BDD (3037) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType3037 extends RecordNode {
    public RecordType3037() {
        super(0x0BDD, false);
    }
}
