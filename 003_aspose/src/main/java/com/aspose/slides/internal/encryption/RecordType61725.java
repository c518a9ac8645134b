package com.aspose.slides.internal.encryption;

/**
 * A DeletedPspl record (type 0xF11D) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61725 extends RecordNode {
    public RecordType61725() {
        super(0xF11D, false);
    }
}
