package com.aspose.slides.internal.encryption;

/**
 * A VBAInfoAtom record (type 0x0400) as the record factory creates it; callers read it as
 * {@link VbaInfoAtom}.
 */
public class RecordType1024 extends VbaInfoAtom {
    public RecordType1024() {
    }
}
