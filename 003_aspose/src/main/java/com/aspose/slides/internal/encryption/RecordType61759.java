package com.aspose.slides.internal.encryption;

/**
 * A TimeAnimationValueList record (type 0xF13F) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61759 extends RecordNode {
    public RecordType61759() {
        super(0xF13F, true);
    }
}
