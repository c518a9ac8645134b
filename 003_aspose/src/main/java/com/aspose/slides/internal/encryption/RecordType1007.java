package com.aspose.slides.internal.encryption;

/**
 * The slide atom (record type 0x03EF) as the record factory creates it.
 */
public class RecordType1007 extends SlideCommonAtom {
    public RecordType1007() {
    }
}
