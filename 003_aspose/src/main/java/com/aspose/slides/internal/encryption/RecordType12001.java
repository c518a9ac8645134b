package com.aspose.slides.internal.encryption;

/**
 * A Comment2000Atom record (type 0x2EE1) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType12001 extends RecordNode {
    public RecordType12001() {
        super(0x2EE1, false);
    }
}
