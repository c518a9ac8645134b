package com.aspose.slides.internal.encryption;

/**
 * A TimeClientVisualElement record (type 0xF13C) as the record factory creates it; the time node
 * container reads it as {@link TimeEndAtom}.
 */
public class RecordType61756 extends TimeEndAtom {
    public RecordType61756() {
    }
}
