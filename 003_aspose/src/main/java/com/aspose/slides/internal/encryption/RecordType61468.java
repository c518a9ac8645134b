package com.aspose.slides.internal.encryption;

/**
 * The PICT picture record (record type 0xF01C) as the record factory creates it.
 */
public class RecordType61468 extends PictBlip {
    public RecordType61468() {
    }
}
