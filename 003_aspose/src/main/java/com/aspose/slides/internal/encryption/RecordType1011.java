package com.aspose.slides.internal.encryption;

/**
 * The slide persist atom (record type 0x03F3) as the record factory creates it.
 */
public class RecordType1011 extends SlidePersistAtom {
    public RecordType1011(RecordContext context) {
        super(context);
    }
}
