package com.aspose.slides.internal.encryption;

/**
 * The time condition container (record type 0xF125) as the record factory creates it.
 */
public class RecordType61733 extends TimeConditionContainer {
    public RecordType61733() {
    }
}
