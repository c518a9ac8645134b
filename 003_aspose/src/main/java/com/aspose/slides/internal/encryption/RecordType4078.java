package com.aspose.slides.internal.encryption;

/**
 * The control OLE object container (record type 0x0FEE) as the record factory creates it.
 */
public class RecordType4078 extends SlideAtom {
    public RecordType4078(int recInstance) {
        super(0x0FEE, recInstance);
    }
}
