package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x07F8 (2040) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType2040 extends RecordNode {
    public RecordType2040() {
        super(0x07F8, true);
    }
}
