package com.aspose.slides.internal.encryption;

/**
 * A RoundTripShapeCheckSumForCustomLayouts12 record (type 0x0426) as the record factory creates
 * it; a new one is an atom whose body is kept as read.
 */
public class CategoryTreeWriter extends RecordNode {
    public CategoryTreeWriter() {
        super(0x0426, false);
    }
}
