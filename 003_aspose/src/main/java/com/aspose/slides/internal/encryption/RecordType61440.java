package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF000 (61440) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61440 extends RecordNode {
    public RecordType61440() {
        super(0xF000, true);
    }
}
