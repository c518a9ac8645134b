package com.aspose.slides.internal.encryption;

/**
 * A RecolorInfoAtom record (type 0x0FE7) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class ShadingMath extends RecordNode {
    public ShadingMath() {
        super(0x0FE7, false);
    }
}
