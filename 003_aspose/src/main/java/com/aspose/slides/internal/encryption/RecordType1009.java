package com.aspose.slides.internal.encryption;

/**
 * The notes atom (record type 0x03F1) as the record factory creates it.
 */
public class RecordType1009 extends NotesAtom {
    public RecordType1009() {
    }
}
