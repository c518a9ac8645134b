package com.aspose.slides.internal.encryption;

/**
 * An ExWAVAudioEmbedded record (type 0x100F) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType4111 extends RecordNode {
    public RecordType4111(int recInstance) {
        super(0x100F, true);
        getHeader().setRecInstance(recInstance);
    }
}
