package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB2 (4018) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4018 extends RecordNode {
    public RecordType4018() {
        super(0x0FB2, false);
    }
}
