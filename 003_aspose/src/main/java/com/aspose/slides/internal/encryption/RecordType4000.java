package com.aspose.slides.internal.encryption;

/**
 * The text characters atom (record type 0x0FA0) as the record factory creates it.
 */
public class RecordType4000 extends TextCharsAtom {
    public RecordType4000(RecordContext context) {
        super(context);
    }
}
