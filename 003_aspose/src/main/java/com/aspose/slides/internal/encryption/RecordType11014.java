package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B06 (11014) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11014 extends RecordNode {
    public RecordType11014() {
        super(0x2B06, true);
    }
}
