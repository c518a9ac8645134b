package com.aspose.slides.internal.encryption;

/**
 * A TimeSetBehaviorContainer record (type 0xF131) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61745 extends RecordNode {
    public RecordType61745() {
        super(0xF131, true);
    }
}
