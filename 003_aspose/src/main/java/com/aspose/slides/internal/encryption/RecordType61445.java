package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF005 (61445) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType61445 extends RecordNode {
    public RecordType61445() {
        super(0xF005, true);
    }
}
