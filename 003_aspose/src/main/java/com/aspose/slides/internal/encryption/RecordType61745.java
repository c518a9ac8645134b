package com.aspose.slides.internal.encryption;

/**
 * A TimeSetBehaviorContainer record (type 0xF131) as the record factory creates it; the time node
 * container reads it as {@link TimeEffectAtom}.
 */
public class RecordType61745 extends TimeEffectAtom {
    public RecordType61745() {
    }
}
