package com.aspose.slides.internal.encryption;

/**
 * An ExObjRefAtom record (type 0x0BC1) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType3009 extends RecordNode {
    public RecordType3009() {
        super(0x0BC1, false);
    }
}
