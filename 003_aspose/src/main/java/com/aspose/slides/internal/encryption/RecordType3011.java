package com.aspose.slides.internal.encryption;

/**
 * The placeholder atom (record type 0x0BC3) as the record factory creates it.
 */
public class RecordType3011 extends TextIndexRecord {
    public RecordType3011() {
    }
}
