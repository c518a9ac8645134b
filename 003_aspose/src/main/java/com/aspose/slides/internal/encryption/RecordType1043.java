package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0413 (1043) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1043 extends RecordNode {
    public RecordType1043() {
        super(0x0413, true);
    }
}
