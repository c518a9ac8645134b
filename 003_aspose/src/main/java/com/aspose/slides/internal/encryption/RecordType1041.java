package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0411 (1041) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1041 extends RecordNode {
    public RecordType1041() {
        super(0x0411, true);
    }
}
