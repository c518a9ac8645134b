package com.aspose.slides.internal.encryption;

/**
 * An ExObjList record (type 0x0409) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType1033 extends RecordNode {
    public RecordType1033() {
        super(0x0409, true);
    }
}
