package com.aspose.slides.internal.encryption;

/**
 * A TimeModifier record (type 0xF129) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61737 extends RecordNode {
    public RecordType61737() {
        super(0xF129, false);
    }
}
