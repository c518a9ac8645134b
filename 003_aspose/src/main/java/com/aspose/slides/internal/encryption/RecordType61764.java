package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF144 (61764) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61764 extends RecordNode {
    public RecordType61764() {
        super(0xF144, true);
    }
}
