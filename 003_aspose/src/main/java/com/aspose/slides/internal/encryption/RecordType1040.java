package com.aspose.slides.internal.encryption;

/**
 * A NamedShows record (type 0x0410) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1040 extends RecordNode {
    public RecordType1040() {
        super(0x0410, true);
    }
}
