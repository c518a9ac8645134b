package com.aspose.slides.internal.encryption;

/**
 * A TimeMotionBehaviorContainer record (type 0xF12E) as the record factory creates it; a new one
 * is a container of child records.
 */
public class RecordType61742 extends RecordNode {
    public RecordType61742() {
        super(0xF12E, true);
    }
}
