package com.aspose.slides.internal.encryption;

/**
 * A TimeBehaviorContainer record (type 0xF12A) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61738 extends RecordNode {
    public RecordType61738() {
        super(0xF12A, true);
    }
}
