package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x040E (1038) as the record factory creates it; a new one is an atom whose body
 * is kept as read.
 */
public class RecordType1038 extends RecordNode {
    public RecordType1038() {
        super(0x040E, false);
    }
}
