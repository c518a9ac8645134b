package com.aspose.slides.internal.encryption;

/**
 * A record of type 0xF121 (61729) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType61729 extends RecordNode {
    public RecordType61729() {
        super(0xF121, false);
    }
}
