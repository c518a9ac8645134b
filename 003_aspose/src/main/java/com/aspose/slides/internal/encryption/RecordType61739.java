package com.aspose.slides.internal.encryption;

/**
 * A TimeAnimateBehaviorContainer record (type 0xF12B) as the record factory creates it; a new one
 * is a container of child records.
 */
public class RecordType61739 extends RecordNode {
    public RecordType61739() {
        super(0xF12B, true);
    }
}
