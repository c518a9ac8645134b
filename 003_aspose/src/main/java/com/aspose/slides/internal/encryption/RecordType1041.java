package com.aspose.slides.internal.encryption;

/**
 * A NamedShow record (type 0x0411) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1041 extends RecordNode {
    public RecordType1041() {
        super(0x0411, true);
    }
}
