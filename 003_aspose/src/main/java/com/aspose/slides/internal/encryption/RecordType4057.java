package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FD9 (4057) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4057 extends RecordNode {
    public RecordType4057() {
        super(0x0FD9, true);
    }
}
