package com.aspose.slides.internal.encryption;

/**
 * A TimePropertyList record (type 0xF13D) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61757B extends TimePropertyList {
    public RecordType61757B() {
    }
}
