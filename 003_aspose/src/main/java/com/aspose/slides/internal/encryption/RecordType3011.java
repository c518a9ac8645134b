package com.aspose.slides.internal.encryption;

/**
 * An OEPlaceholderAtom record (type 0x0BC3) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType3011 extends RecordNode {
    public RecordType3011() {
        super(0x0BC3, false);
    }
}
