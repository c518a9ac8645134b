package com.aspose.slides.internal.encryption;

/**
 * A SoundCollAtom record (type 0x07E5) as the record factory creates it; a new one is an atom
 * whose body is kept as read.
 */
public class RecordType2021 extends RecordNode {
    public RecordType2021() {
        super(0x07E5, false);
    }
}
