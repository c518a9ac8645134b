package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x32C8 (13000) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType13000 extends RecordNode {
    public RecordType13000() {
        super(0x32C8, false);
    }
}
