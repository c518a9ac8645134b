package com.aspose.slides.internal.encryption;

/**
 * A TimeCommandBehaviorContainer record (type 0xF132) as the record factory creates it; the time node
 * container reads it as {@link TimeAnimateValueAtom}.
 */
public class RecordType61746 extends TimeAnimateValueAtom {
    public RecordType61746() {
    }
}
