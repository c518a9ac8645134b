package com.aspose.slides.internal.encryption;

/**
 * A RoundTripNotesMasterTextStyles12 record (type 0x0427) as the record factory creates it; a new
 * one is an atom whose body is kept as read.
 */
public class RecordType1063 extends RecordNode {
    public RecordType1063() {
        super(0x0427, false);
    }
}
