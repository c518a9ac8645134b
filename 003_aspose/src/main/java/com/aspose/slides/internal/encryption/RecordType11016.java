package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B08 (11016) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11016 extends RecordNode {
    public RecordType11016() {
        super(0x2B08, true);
    }
}
