package com.aspose.slides.internal.encryption;

/**
 * A CalloutRule record (type 0xF017) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61463 extends RecordNode {
    public RecordType61463() {
        super(0xF017, false);
    }
}
