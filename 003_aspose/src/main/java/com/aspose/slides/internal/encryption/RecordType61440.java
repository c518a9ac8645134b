package com.aspose.slides.internal.encryption;

/**
 * The drawing group container (record type 0xF000) as the record factory creates it.
 */
public class RecordType61440 extends DrawingGroupContainer {
    public RecordType61440() {
    }
}
