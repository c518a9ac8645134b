package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB0 (4016) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4016 extends RecordNode {
    public RecordType4016() {
        super(0x0FB0, false);
    }
}
