package com.aspose.slides.internal.encryption;

/**
 * A SecondaryPropertyTable record (type 0xF121) as the record factory creates it; a new one is an
 * atom whose body is kept as read.
 */
public class RecordType61729 extends RecordNode {
    public RecordType61729() {
        super(0xF121, false);
    }
}
