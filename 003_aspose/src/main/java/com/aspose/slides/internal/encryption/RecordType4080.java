package com.aspose.slides.internal.encryption;

/**
 * The slide list container (record type 0x0FF0) as the record factory creates it.
 */
public class RecordType4080 extends SlideListRecord {
    public RecordType4080() {
    }
}
