package com.aspose.slides.internal.encryption;

/**
 * A SoundCollection record (type 0x07E4) as the record factory creates it; a new one is a
 * container of child records.
 */
public class RecordType2020 extends RecordNode {
    public RecordType2020(int recInstance) {
        super(0x07E4, true);
        getHeader().setRecInstance(recInstance);
    }
}
