package com.aspose.slides.internal.encryption;

/**
 * The time condition atom (record type 0xF128) as the record factory creates it.
 */
public class RecordType61736 extends TimeConditionAtom {
    public RecordType61736() {
    }
}
