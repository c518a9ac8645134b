package com.aspose.slides.internal.encryption;

/**
 * A ProgStringTag record (type 0x1389) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType5001 extends RecordNode {
    public RecordType5001() {
        super(0x1389, true);
    }
}
