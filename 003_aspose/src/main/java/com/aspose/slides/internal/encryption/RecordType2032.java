package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x07F0 (2032) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType2032 extends RecordNode {
    public RecordType2032() {
        super(0x07F0, false);
    }
}
