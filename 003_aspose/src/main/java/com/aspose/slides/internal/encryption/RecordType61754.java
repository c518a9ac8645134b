package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF13A (61754) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61754 extends RecordNode {
    public RecordType61754() {
        super(0xF13A, false);
    }
}
