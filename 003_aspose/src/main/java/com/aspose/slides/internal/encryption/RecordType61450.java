package com.aspose.slides.internal.encryption;

/**
 * The shape atom (record type 0xF00A) as the record factory creates it; see ShapeFlagsAtom.
 */
public class RecordType61450 extends ShapeFlagsAtom {
    public RecordType61450() {
    }
}
