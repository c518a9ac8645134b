package com.aspose.slides.internal.encryption;

/**
 * A TimeEffectBehaviorContainer record (type 0xF12D) as the record factory creates it; a new one
 * is a container of child records.
 */
public class RecordType61741 extends RecordNode {
    public RecordType61741() {
        super(0xF12D, true);
    }
}
