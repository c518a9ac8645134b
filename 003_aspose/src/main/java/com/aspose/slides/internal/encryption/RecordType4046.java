package com.aspose.slides.internal.encryption;

/**
 * The linked OLE object container (record type 0x0FCE) as the record factory creates it.
 */
public class RecordType4046 extends SlideAtom {
    public RecordType4046(int recInstance) {
        super(0x0FCE, recInstance);
    }
}
