package com.aspose.slides.internal.encryption;

/**
 * The document atom (record type 0x03E9) as the record factory creates it.
 */
public class RecordType1001 extends DocumentAtom {
    public RecordType1001() {
    }
}
