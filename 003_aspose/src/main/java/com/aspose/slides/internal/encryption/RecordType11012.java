package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B04 (11012) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType11012 extends RecordNode {
    public RecordType11012() {
        super(0x2B04, true);
    }
}
