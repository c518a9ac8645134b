package com.aspose.slides.internal.encryption;

/**
 * The slide container (record type 0x03EE) as the record factory creates it.
 */
public class RecordType1006 extends SlideContainer {
    public RecordType1006() {
    }
}
