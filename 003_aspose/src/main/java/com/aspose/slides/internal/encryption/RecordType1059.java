package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0423 (1059) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1059 extends RecordNode {
    public RecordType1059() {
        super(0x0423, false);
    }
}
