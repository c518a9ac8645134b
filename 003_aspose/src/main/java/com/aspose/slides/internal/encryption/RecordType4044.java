package com.aspose.slides.internal.encryption;

/**
 * The embedded OLE object container (record type 0x0FCC) as the record factory creates it.
 */
public class RecordType4044 extends SlideAtom {
    public RecordType4044(int recInstance) {
        super(0x0FCC, recInstance);
    }
}
