package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FAE (4014) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4014 extends RecordNode {
    public RecordType4014() {
        super(0x0FAE, true);
    }
}
