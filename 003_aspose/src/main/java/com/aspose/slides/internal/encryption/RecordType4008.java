package com.aspose.slides.internal.encryption;

/**
 * The text bytes atom (record type 0x0FA8) as the record factory creates it.
 */
public class RecordType4008 extends TextBytesAtom {
    public RecordType4008(RecordContext context) {
        super(context);
    }
}
