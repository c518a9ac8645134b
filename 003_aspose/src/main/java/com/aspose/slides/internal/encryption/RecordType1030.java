package com.aspose.slides.internal.encryption;

/**
 * A DocRoutingSlip record (type 0x0406) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType1030 extends RecordNode {
    public RecordType1030() {
        super(0x0406, false);
    }
}
