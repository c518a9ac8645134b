package com.aspose.slides.internal.encryption;

/**
 * A SolverContainer record (type 0xF005) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType61445 extends RecordNode {
    public RecordType61445() {
        super(0xF005, true);
    }
}
