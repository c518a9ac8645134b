package com.aspose.slides.internal.encryption;

/**
 * The blip store container (record type 0xF001) as the record factory creates it.
 */
public class RecordType61441 extends BlipStore {
    public RecordType61441() {
    }
}
