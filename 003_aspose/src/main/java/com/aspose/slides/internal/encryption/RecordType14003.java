package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x36B3 (14003) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType14003 extends RecordNode {
    public RecordType14003() {
        super(0x36B3, true);
    }
}
