package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x177A (6010) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class NumberFormatter extends RecordNode {
    public NumberFormatter() {
        super(0x177A, false);
    }
}
