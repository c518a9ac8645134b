package com.aspose.slides.internal.encryption;

/**
 * A Comment2000 record (type 0x2EE0) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType12000 extends RecordNode {
    public RecordType12000() {
        super(0x2EE0, true);
    }
}
