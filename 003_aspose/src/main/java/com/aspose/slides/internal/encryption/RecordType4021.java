package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x0FB5 (4021) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4021 extends RecordNode {
    public RecordType4021() {
        super(0x0FB5, true);
    }
}
