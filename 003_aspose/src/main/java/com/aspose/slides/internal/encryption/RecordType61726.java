package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF11E (61726) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61726 extends RecordNode {
    public RecordType61726() {
        super(0xF11E, false);
    }
}
