package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FE4 (4068) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4068 extends RecordNode {
    public RecordType4068() {
        super(0x0FE4, true);
    }
}
