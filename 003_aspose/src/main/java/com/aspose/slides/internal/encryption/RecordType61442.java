package com.aspose.slides.internal.encryption;

/**
 * A DrawingContainer record (type 0xF002) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61442 extends RecordNode {
    public RecordType61442() {
        super(0xF002, true);
    }
}
