package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x177E (6014) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType6014 extends RecordNode {
    public RecordType6014() {
        super(0x177E, true);
    }
}
