package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2EF1 (12017) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType12017 extends RecordNode {
    public RecordType12017() {
        super(0x2EF1, true);
    }
}
