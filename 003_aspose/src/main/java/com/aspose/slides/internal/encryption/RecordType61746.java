package com.aspose.slides.internal.encryption;

/**
 * A TimeCommandBehaviorContainer record (type 0xF132) as the record factory creates it; a new one
 * is a container of child records.
 */
public class RecordType61746 extends RecordNode {
    public RecordType61746() {
        super(0xF132, true);
    }
}
