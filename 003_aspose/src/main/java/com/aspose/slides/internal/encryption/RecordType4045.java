package com.aspose.slides.internal.encryption;

/**
 * An ExEmbedAtom record (type 0x0FCD) as the record factory creates it; a new one is an atom whose
 * body is kept as read.
 */
public class RecordType4045 extends RecordNode {
    public RecordType4045() {
        super(0x0FCD, false);
    }
}
