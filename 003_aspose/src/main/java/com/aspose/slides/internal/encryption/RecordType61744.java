package com.aspose.slides.internal.encryption;

/**
 * A TimeScaleBehaviorContainer record (type 0xF130) as the record factory creates it; a new one is
 * a container of child records.
 */
public class RecordType61744 extends RecordNode {
    public RecordType61744() {
        super(0xF130, true);
    }
}
