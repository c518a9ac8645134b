package com.aspose.slides.internal.encryption;

/**
 * The outline text reference atom (record type 0x0F9E) as the record factory creates it.
 */
public class RecordType3998 extends OutlineTextRefAtom {
    public RecordType3998(RecordContext context) {
        super(context);
    }
}
