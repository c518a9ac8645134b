package com.aspose.slides.internal.encryption;

/**
 * A TimeRotationBehaviorContainer record (type 0xF12F) as the record factory creates it; a new one
 * is a container of child records.
 */
public class RecordType61743 extends RecordNode {
    public RecordType61743() {
        super(0xF12F, true);
    }
}
