package com.aspose.slides.internal.encryption;

/**
 * A TimeColorBehaviorContainer record (type 0xF12C) as the record factory creates it; the time node
 * container reads it as {@link TimeModifier}.
 */
public class RecordType61740 extends TimeModifier {
    public RecordType61740() {
    }
}
