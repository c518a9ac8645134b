package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x07D6 (2006) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType2006 extends RecordNode {
    public RecordType2006() {
        super(0x07D6, true);
    }
}
