package com.aspose.slides.internal.encryption;

/**
 * A NamedShowSlides record (type 0x0412) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1042 extends RecordNode {
    public RecordType1042() {
        super(0x0412, false);
    }
}
