package com.aspose.slides.internal.encryption;

/**
 * An ExCDAudio record (type 0x100E) as the record factory creates it; a new one is a container of
 * child records.
 */
public class RecordType4110 extends RecordNode {
    public RecordType4110() {
        super(0x100E, true);
    }
}
