package com.aspose.slides.internal.encryption;

/**
 * The font entity atom (record type 0x0FB7) as the record factory creates it.
 */
public class RecordType4023 extends FontEntityAtom {
    public RecordType4023() {
    }
}
