package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF125 (61733) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61733 extends RecordNode {
    public RecordType61733() {
        super(0xF125, true);
    }
}
