package com.aspose.slides.internal.encryption;

/**
 * A StyleTextProp9Atom record (type 0x0FAC) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType4012 extends RecordNode {
    public RecordType4012() {
        super(0x0FAC, false);
    }
}
