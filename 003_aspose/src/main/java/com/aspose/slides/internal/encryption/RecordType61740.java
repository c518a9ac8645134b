package com.aspose.slides.internal.encryption;

/**
 * A TimeColorBehaviorContainer record (type 0xF12C) as the record factory creates it; a new one is
 * a container of child records.
 */
public class RecordType61740 extends RecordNode {
    public RecordType61740() {
        super(0xF12C, true);
    }
}
