package com.aspose.slides.internal.encryption;

/**
 * A ColorMru record (type 0xF11A) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61722 extends RecordNode {
    public RecordType61722() {
        super(0xF11A, false);
    }
}
