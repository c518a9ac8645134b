package com.aspose.slides.internal.encryption;

/**
 * An ExQuickTimeMovie record (type 0x0FEA) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType4074 extends RecordNode {
    public RecordType4074(int recInstance) {
        super(0x0FEA, true);
        getHeader().setRecInstance(recInstance);
    }
}
