package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x3714 (14100) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType14100 extends RecordNode {
    public RecordType14100() {
        super(0x3714, true);
    }
}
