package com.aspose.slides.internal.encryption;

/**
 * An ExAviMovie record (type 0x1006) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4102 extends RecordNode {
    public RecordType4102(int recInstance) {
        super(0x1006, true);
        getHeader().setRecInstance(recInstance);
    }
}
