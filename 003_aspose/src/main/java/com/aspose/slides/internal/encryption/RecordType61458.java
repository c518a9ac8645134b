package com.aspose.slides.internal.encryption;

/**
 * A ConnectorRule record (type 0xF012) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61458 extends RecordNode {
    public RecordType61458() {
        super(0xF012, false);
    }
}
