package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB3 (4019) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4019 extends RecordNode {
    public RecordType4019() {
        super(0x0FB3, true);
    }
}
