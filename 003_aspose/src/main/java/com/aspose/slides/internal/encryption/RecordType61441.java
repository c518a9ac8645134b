package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF001 (61441) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61441 extends RecordNode {
    public RecordType61441() {
        super(0xF001, true);
    }
}
