package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2EEC (12012) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType12012 extends RecordNode {
    public RecordType12012() {
        super(0x2EEC, true);
    }
}
