package com.aspose.slides.internal.encryption;

/**
 * A SrKinsoku record (type 0x0FC8) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4040Alt extends RecordNode {
    public RecordType4040Alt() {
        super(0x0FC8, true);
    }
}
