package com.aspose.slides.internal.encryption;

/**
 * The text special info default atom (record type 0x0FA9) as the record factory creates it.
 */
public class RecordType4009 extends TextSpecInfoDefaults {
    public RecordType4009() {
    }
}
