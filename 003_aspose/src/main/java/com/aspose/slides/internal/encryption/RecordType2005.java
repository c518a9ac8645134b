package com.aspose.slides.internal.encryption;

/**
 * The font collection container (record type 0x07D5) as the record factory creates it.
 */
public class RecordType2005 extends FontCollection {
    public RecordType2005() {
    }
}
