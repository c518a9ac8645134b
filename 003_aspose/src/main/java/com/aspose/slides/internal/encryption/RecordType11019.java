package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x2B0B (11019) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType11019 extends RecordNode {
    public RecordType11019() {
        super(0x2B0B, false);
    }
}
