package com.aspose.slides.internal.encryption;

/**
 * A SplitMenuColors record (type 0xF11E) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType61726 extends RecordNode {
    public RecordType61726() {
        super(0xF11E, false);
    }
}
