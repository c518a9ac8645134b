package com.aspose.slides.internal.encryption;

/**
 * The notes container (record type 0x03F0) as the record factory creates it.
 */
public class RecordType1008 extends NotesContainer {
    public RecordType1008() {
    }
}
