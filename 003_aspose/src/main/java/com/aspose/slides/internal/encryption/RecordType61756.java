package com.aspose.slides.internal.encryption;

/**
 * A TimeClientVisualElement record (type 0xF13C) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61756 extends RecordNode {
    public RecordType61756() {
        super(0xF13C, true);
    }
}
