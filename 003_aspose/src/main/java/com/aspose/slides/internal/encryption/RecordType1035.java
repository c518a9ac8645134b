package com.aspose.slides.internal.encryption;

/**
 * A PPDrawingGroup record (type 0x040B) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType1035 extends RecordNode {
    public RecordType1035() {
        super(0x040B, true);
    }
}
