package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FCD (4045) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType4045 extends RecordNode {
    public RecordType4045() {
        super(0x0FCD, false);
    }
}
