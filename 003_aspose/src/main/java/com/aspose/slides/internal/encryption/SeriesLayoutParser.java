package com.aspose.slides.internal.encryption;

/**
 * A record of type 0x177D (6013) as the record factory creates it; a new one is a container of
 * child records.
 */
public class SeriesLayoutParser extends RecordNode {
    public SeriesLayoutParser() {
        super(0x177D, true);
    }
}
