package com.aspose.slides.internal.encryption;

/**
 * A List record (type 0x07D0) as the record factory creates it; a new one is a container of child
 * records.
 */
public class RecordType2000 extends RecordNode {
    public RecordType2000() {
        super(0x07D0, true);
    }
}
