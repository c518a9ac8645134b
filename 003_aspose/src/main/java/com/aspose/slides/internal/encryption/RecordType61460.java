package com.aspose.slides.internal.encryption;

/**
 * An ArcRule record (type 0xF014) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType61460 extends RecordNode {
    public RecordType61460() {
        super(0xF014, false);
    }
}
