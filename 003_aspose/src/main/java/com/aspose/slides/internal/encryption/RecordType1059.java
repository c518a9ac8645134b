package com.aspose.slides.internal.encryption;

/**
 * A RoundTripOArtTextStyles12 record (type 0x0423) as the record factory creates it; a new one is
 * an atom whose body is kept as read.
 */
public class RecordType1059 extends RecordNode {
    public RecordType1059() {
        super(0x0423, false);
    }
}
