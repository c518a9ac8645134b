package com.aspose.slides.internal.encryption;

/**
 * A RoundTripShapeCheckSumForCustomLayouts12 record (type 0x0421) as the record factory creates
 * it: the checksums of a layout shape's geometry and text, kept so that a slide shape copied from
 * its layout can be told from one the user changed. The body is kept as read.
 */
public class RecordType1057 extends RecordNode {
    public RecordType1057() {
        super(0x0421, false);
    }

    /**
     * True when the other atom holds the same checksums (the same body bytes).
     */
    public final boolean matches(RecordType1057 other) {
        if (other == null) {
            return false;
        }
        return java.util.Arrays.equals(getData(), other.getData());
    }
}
