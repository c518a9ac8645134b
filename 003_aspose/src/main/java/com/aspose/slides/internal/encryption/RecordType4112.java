package com.aspose.slides.internal.encryption;

/**
 * An ExWAVAudioLink record (type 0x1010) as the record factory creates it; a new one is a container
 * of child records.
 */
public class RecordType4112 extends RecordNode {
    public RecordType4112(int recInstance) {
        super(0x1010, true);
        getHeader().setRecInstance(recInstance);
    }
}
