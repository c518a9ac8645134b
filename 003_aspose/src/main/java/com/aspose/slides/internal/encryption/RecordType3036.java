package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0BDC (3036) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType3036 extends RecordNode {
    public RecordType3036() {
        super(0x0BDC, false);
    }
}
