package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x177B (6011) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType6011 extends RecordNode {
    public RecordType6011() {
        super(0x177B, false);
    }
}
