package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x07D5 (2005) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType2005 extends RecordNode {
    public RecordType2005() {
        super(0x07D5, true);
    }
}
